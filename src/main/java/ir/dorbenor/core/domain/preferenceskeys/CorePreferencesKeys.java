package ir.dorbenor.core.domain.preferenceskeys;

import androidx.datastore.preferences.core.Preferences$Key;

import components.CarAssistComponents;

public abstract class CorePreferencesKeys {
    /**
     * Stored values are looked up by these names; renaming strands existing data.
     */
    public static final Preferences$Key fcmToken = CarAssistComponents.stringKey("fcm_token");
    public static final Preferences$Key userId = CarAssistComponents.stringKey("user_id");
}
