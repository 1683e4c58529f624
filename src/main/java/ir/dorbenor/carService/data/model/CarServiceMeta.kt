/*
 * Metadata for the service list, carrying a required integer total.
 */
package ir.dorbenor.carService.data.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CarServiceMeta(
    val total: Int
)
