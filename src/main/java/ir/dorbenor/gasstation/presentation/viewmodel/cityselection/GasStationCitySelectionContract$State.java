/*
 * Snapshot of the city selection screen: an immutable list of cities plus the selected city, which
 * is null when nothing is chosen. equals and hashCode cover both fields, so a newly built state
 * that equals the previous one can be treated as no change.
 */
package ir.dorbenor.gasstation.presentation.viewmodel.cityselection;

import ir.dorbenor.gasstation.presentation.model.cityselection.GasStationCityUiModel;

import kotlinx.collections.immutable.ImmutableList;
import kotlinx.collections.immutable.ExtensionsKt;

import kotlin.jvm.internal.Intrinsics;

public final class GasStationCitySelectionContract$State {

	/**
	 * Starting state with an empty persistent list and no selection.
	 */
	public static final GasStationCitySelectionContract$State EMPTY = new GasStationCitySelectionContract$State( ExtensionsKt.persistentListOf(), null );
	public final ImmutableList cities;
	public final GasStationCityUiModel selectedCity;

	/**
	 * cities must be non-null and throws otherwise; selectedCity is nullable and stored as given.
	 */
	public GasStationCitySelectionContract$State( ImmutableList cities, GasStationCityUiModel selectedCity ) {
		Intrinsics.checkNotNullParameter( cities, "cities" );
		this.cities  = cities;
		this.selectedCity  = selectedCity;
	}

	@Override
	public final boolean equals( Object obj ) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof GasStationCitySelectionContract$State)) {
			return false;
		}
		GasStationCitySelectionContract$State gasStationCitySelectionContract$State = (GasStationCitySelectionContract$State) obj;
		return Intrinsics.areEqual( this.cities, gasStationCitySelectionContract$State.cities ) && Intrinsics.areEqual( this.selectedCity, gasStationCitySelectionContract$State.selectedCity );
	}

	@Override
	public final int hashCode() {
		// A null selectedCity adds 0, so EMPTY hashes to the empty list's hash times 31.
		int hash = this.cities.hashCode() * 31;
		GasStationCityUiModel gasStationCityUiModel = this.selectedCity;
		return hash + (gasStationCityUiModel == null ? 0 : gasStationCityUiModel.hashCode());
	}

	@Override
	public final String toString() {
		return "State(cities=" + this.cities + ", selectedCity=" + this.selectedCity + ")";
	}
}
