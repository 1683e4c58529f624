/*
 * Holds feature flags and currency settings that Moshi's generated adapter reads from snake_case
 * JSON keys.
 */
package ir.dorbenor.core.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Keys without a default, including send_logs_to_sentry, must be present in the JSON;
 * manual_modification, currency and currency_formatted may be left out and fall back to false and
 * null.
 */
@JsonClass(generateAdapter = true)
data class FeatureAvailabilityR(
    @Json(name = "referral_discount") val referralDiscount: Boolean,
    @Json(name = "discount_code") val discountCode: Boolean,
    @Json(name = "introduction_to_friends") val introductionToFriends: Boolean,
    @Json(name = "freeway_auto_pay") val freewayAutoPay: Boolean,
    @Json(name = "tehran_auto_pay") val tehranAutoPay: Boolean,
    @Json(name = "city_selection") val citySelection: Boolean,
    @Json(name = "my_tehran_reservation") val myTehranReservation: Boolean,
    @Json(name = "national_code_in_car") val nationalCodeInCar: Boolean,
    @Json(name = "manual_modification") val manualModification: Boolean = false,
    @Json(name = "currency") val currency: String? = null,
    @Json(name = "currency_formatted") val currencyFormatted: String? = null,
    @Json(name = "send_logs_to_sentry") val sendLogsToSentry: Boolean,
)
