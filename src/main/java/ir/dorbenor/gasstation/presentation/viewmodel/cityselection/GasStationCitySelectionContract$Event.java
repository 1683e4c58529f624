/*
 * Common type for user actions sent into the city selection flow, such as a back press or a city
 * pick.
 */
package ir.dorbenor.gasstation.presentation.viewmodel.cityselection;

public interface GasStationCitySelectionContract$Event {
}
