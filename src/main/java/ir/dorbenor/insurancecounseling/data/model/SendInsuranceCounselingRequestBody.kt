/*
 * Request body carrying the entered kilometer value and the chosen car price id, sent as
 * "car_price_id".
 */
package ir.dorbenor.insurancecounseling.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SendInsuranceCounselingRequestBody(
    val kilometer: Int,
    @Json(name = "car_price_id") val selectedCarPriceId: Int,
)
