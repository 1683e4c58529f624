/*
 * Common type for one-off effects emitted by the city selection flow.
 */
package ir.dorbenor.gasstation.presentation.viewmodel.cityselection;

public interface GasStationCitySelectionContract$Effect {
}
