/*
 * Wraps an optional MessageResponse found under the JSON key "data", which defaults to null.
 */
package ir.dorbenor.home.domain.entity.carPrice.reminder

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SetCarPriceResponse(
    @Json(name = "data")
    val data: MessageResponse? = null
)
