/*
 * List response: a required array of services plus optional metadata that defaults to null.
 */
package ir.dorbenor.carService.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CarServiceListResponse(
    @Json(name = "data")
    val data: List<CarServiceModel>,
    val meta: CarServiceMeta? = null
)
