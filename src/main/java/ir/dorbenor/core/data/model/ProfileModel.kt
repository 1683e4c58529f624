/*
 * Holds a user's profile as read from JSON; @JsonClass has Moshi codegen build its adapter, and
 * each @Json maps a snake_case key such as first_name onto its camelCase property. Non-null
 * properties such as id, mobile and profile_completed must be present, while nullable ones become
 * null when absent.
 */
package ir.dorbenor.core.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProfileModel(
    val balance: Int,
    val city: CityModel?,
    val email: String?,
    val iban: String?,
    val id: Int,
    val mobile: String,
    @Json(name = "balance_currency_formatted") val balanceCurrencyFormatted: String,
    @Json(name = "direct_debit_activated") val directDebitActivated: Boolean,
    @Json(name = "direct_debit_amount") val directDebitAmount: Int?,
    @Json(name = "first_name") val firstName: String?,
    @Json(name = "is_reseller") val isReseller: Boolean?,
    @Json(name = "last_name") val lastName: String?,
    @Json(name = "national_code") val nationalCode: String?,
    @Json(name = "city_id") val cityId: Int?,
    @Json(name = "profile_completed") val profileCompleted: Boolean,
    @Json(name = "user_onboarding_logo") val userOnboardingLogo: String?,
    @Json(name = "user_onboarding_level_description") val userOnboardingLevelDescription: String?
)
