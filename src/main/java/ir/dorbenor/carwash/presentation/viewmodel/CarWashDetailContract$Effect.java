/*
 * Marker interface with no members, implemented by the effect classes beside it.
 */
package ir.dorbenor.carwash.presentation.viewmodel;

public interface CarWashDetailContract$Effect {
}
