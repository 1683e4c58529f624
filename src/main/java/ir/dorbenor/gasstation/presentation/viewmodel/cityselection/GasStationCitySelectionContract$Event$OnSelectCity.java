/*
 * Event carrying the city the user picked, wrapping one non-null GasStationCityUiModel. equals,
 * hashCode and toString all delegate to that city, so two events built from equal cities are equal
 * and hash alike.
 */
package ir.dorbenor.gasstation.presentation.viewmodel.cityselection;

import ir.dorbenor.gasstation.presentation.model.cityselection.GasStationCityUiModel;

import kotlin.jvm.internal.Intrinsics;

public final class GasStationCitySelectionContract$Event$OnSelectCity implements GasStationCitySelectionContract$Event {

	public final GasStationCityUiModel selectedCity;

	public GasStationCitySelectionContract$Event$OnSelectCity( GasStationCityUiModel selectedCity ) {
		// Rejecting null here is what lets hashCode call selectedCity.hashCode() without a check.
		Intrinsics.checkNotNullParameter( selectedCity, "selectedCity" );
		this.selectedCity  = selectedCity;
	}

	@Override
	public final boolean equals( Object obj ) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof GasStationCitySelectionContract$Event$OnSelectCity)) {
			return false;
		}
		return Intrinsics.areEqual( this.selectedCity, ((GasStationCitySelectionContract$Event$OnSelectCity) obj).selectedCity );
	}

	@Override
	public final int hashCode() {
		return this.selectedCity.hashCode();
	}

	@Override
	public final String toString() {
		return "OnSelectCity(selectedCity=" + this.selectedCity + ")";
	}
}
