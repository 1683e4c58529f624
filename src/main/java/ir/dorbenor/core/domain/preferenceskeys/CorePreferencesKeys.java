/*
 * Shared string-typed DataStore preference keys for the stored FCM token ("fcm_token") and user id
 * ("user_id").
 */
package ir.dorbenor.core.domain.preferenceskeys;

import androidx.datastore.preferences.core.Preferences;
import androidx.datastore.preferences.core.PreferencesKeys;

public abstract class CorePreferencesKeys {
    public static final Preferences.Key<String> fcmToken = PreferencesKeys.stringKey("fcm_token");
    public static final Preferences.Key<String> userId = PreferencesKeys.stringKey("user_id");
}
