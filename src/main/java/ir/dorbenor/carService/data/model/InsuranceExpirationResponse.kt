/*
 * Holds the insurance expiry days, deadline and insurer logo URL, each paired with a body variant,
 * mapped from snake_case JSON keys.
 */
package ir.dorbenor.carService.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InsuranceExpirationResponse(
    @Json(name = "days_left") val daysLeft: Int?,
    @Json(name = "deadline") val deadline: String?,
    @Json(name = "company_logo_url") val companyLogoUrl: String?,
    @Json(name = "body_days_left") val bodyDaysLeft: Int?,
    @Json(name = "body_deadline") val bodyDeadline: String?,
    @Json(name = "body_company_logo_url") val bodyCompanyLogoUrl: String?,
)
