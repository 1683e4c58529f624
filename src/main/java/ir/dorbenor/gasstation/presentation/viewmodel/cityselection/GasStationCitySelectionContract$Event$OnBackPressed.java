/*
 * Event for a back press on city selection; it has no payload, and without an equals override the
 * two static instances compare only by identity.
 */
package ir.dorbenor.gasstation.presentation.viewmodel.cityselection;

public final class GasStationCitySelectionContract$Event$OnBackPressed implements GasStationCitySelectionContract$Event {

	public static final GasStationCitySelectionContract$Event$OnBackPressed INSTANCE$1;
	public static final GasStationCitySelectionContract$Event$OnBackPressed INSTANCE;

	static {
		INSTANCE = new GasStationCitySelectionContract$Event$OnBackPressed();
		INSTANCE$1 = new GasStationCitySelectionContract$Event$OnBackPressed();
	}

}
