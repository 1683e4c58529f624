/*
 * Effect telling the city selection screen to navigate up; it carries no data, and since equals is
 * not overridden, INSTANCE and INSTANCE$1 compare by identity and are not equal.
 */
package ir.dorbenor.gasstation.presentation.viewmodel.cityselection;

public final class GasStationCitySelectionContract$Effect$NavigateUp implements GasStationCitySelectionContract$Effect {

	public static final GasStationCitySelectionContract$Effect$NavigateUp INSTANCE$1;
	public static final GasStationCitySelectionContract$Effect$NavigateUp INSTANCE;

	static {
		INSTANCE$1 = new GasStationCitySelectionContract$Effect$NavigateUp();
		INSTANCE = new GasStationCitySelectionContract$Effect$NavigateUp();
	}

}
