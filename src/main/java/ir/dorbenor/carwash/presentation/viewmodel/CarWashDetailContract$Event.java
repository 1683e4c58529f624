/*
 * Marker interface with no members, implemented by the event classes beside it.
 */
package ir.dorbenor.carwash.presentation.viewmodel;

public interface CarWashDetailContract$Event {
}
