/*
 * Defines the DataStore preference keys of the gas station feature: a string for the chosen city
 * and a boolean for the intro page status.
 */
package ir.dorbenor.gasstation.domain.preferenceskeys;

import androidx.datastore.preferences.core.Preferences;

import androidx.datastore.preferences.core.PreferencesKeys;

/**
 * Holds the Preferences keys of the gas station feature.
 */
public abstract class GasStationPreferencesKeys {
    public static final Preferences.Key<String> GAS_STATION_SELECTED_CITY = PreferencesKeys.stringKey("gas_station_selected_city");
    public static final Preferences.Key<Boolean> GAS_STATION_INTRO_PAGE_STATUS = new Preferences.Key<>("gas_station_intro_page_status");
}
