/*
 * Gathers the string keys under which values are saved to local key-value storage, so each place
 * that stores or reads an entry names it through one shared constant instead of repeating the
 * string.
 */
package ir.dorbenor.core.data.util

object DataStoreKeys {
    const val AUTH_TOKEN = "auth_token"
    const val REFRESH_TOKEN = "refresh_token"

    const val USER_ID = "user_id"

    const val FCM_TOKEN = "fcm_token"
    const val CURRENT_CAR_ID = "current_car_id"
    const val FIREBASE_PROPERTIES = "firebase_properties"

    const val FIRST_SUCCESS_PAYMENT = "first_success_payment"
    const val LAST_TIME_USER_HAS_SEEN_ENABLE_AUTO_PAY_DIALOG =
        "last_time_user_has_seen_enable_auto_pay_dialog"
    const val AUTOLOGIN_ACTIVATE_DIRECT_DEBIT_KEY =
        "autologin-activate-direct-debit-key"
    const val AUTOLOGIN_ACTIVATE_DIRECT_DEBIT_TIME_KEY =
        "autologin-activate-direct-debit-time-key"
    const val AUTOLOGIN_EDIT_DIRECT_DEBIT_KEY =
        "autologin-edit-direct-debit-key"
    const val AUTOLOGIN_EDIT_DIRECT_DEBIT_TIME_KEY =
        "autologin-edit-direct-debit-time-key"
    /**
     * Key used when a newly created activate-direct-debit link is cached; its string differs from
     * AUTOLOGIN_ACTIVATE_DIRECT_DEBIT_KEY, so the two name separate entries.
     */
    const val AUTOLOGIN_ACTIVATE_DIRECT_DEBIT_PAYMENT_KEY =
        "direct_debit_active_link"
    const val AUTOLOGIN_ACTIVATE_DIRECT_DEBIT_TIME_PEYMENT_KEY =
        "direct_debit_link_created_time"
}
