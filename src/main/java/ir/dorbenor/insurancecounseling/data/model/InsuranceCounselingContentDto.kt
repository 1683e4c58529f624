/*
 * Top-level content: the list of car price options plus one info block, with the list read from
 * "car_prices".
 */
package ir.dorbenor.insurancecounseling.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InsuranceCounselingContentDto(
    @Json(name = "car_prices") val carPrices: List<InsuranceCounselingCarPriceDto>,
    val info: InsuranceCounselingInfoDto,
)
