/*
 * Holds one car price option, an integer id with its title, for Moshi to decode.
 */
package ir.dorbenor.insurancecounseling.data.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InsuranceCounselingCarPriceDto(
    val id: Int,
    val title: String,
)
