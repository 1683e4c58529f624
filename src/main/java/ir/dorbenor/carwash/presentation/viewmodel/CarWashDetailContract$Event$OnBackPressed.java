/*
 * Stateless event with no payload, shared as one singleton instance.
 */
package ir.dorbenor.carwash.presentation.viewmodel;

public final class CarWashDetailContract$Event$OnBackPressed implements CarWashDetailContract$Event {
    public static final CarWashDetailContract$Event$OnBackPressed INSTANCE = new CarWashDetailContract$Event$OnBackPressed();
}
