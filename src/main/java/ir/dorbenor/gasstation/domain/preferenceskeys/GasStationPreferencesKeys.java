package ir.dorbenor.gasstation.domain.preferenceskeys;

import androidx.datastore.preferences.core.Preferences$Key;

import prefs.CarAssistComponents;

/**
 * Holds the Preferences keys of the gas station feature.
 */
public abstract class GasStationPreferencesKeys {
    /**
     * Saved values are read back by these key names. Renaming either one loses what was stored
     * under the old name.
     */
    public static final Preferences$Key GAS_STATION_SELECTED_CITY = CarAssistComponents.stringKey("gas_station_selected_city");
    public static final Preferences$Key GAS_STATION_INTRO_PAGE_STATUS = new Preferences$Key("gas_station_intro_page_status");
}
