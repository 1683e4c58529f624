/*
 * Stateless effect with no data, shared as one singleton, so every emission of it is the same
 * object.
 */
package ir.dorbenor.carwash.presentation.viewmodel;

public final class CarWashDetailContract$Effect$ClosePage implements CarWashDetailContract$Effect {
    public static final CarWashDetailContract$Effect$ClosePage INSTANCE = new CarWashDetailContract$Effect$ClosePage();
}
