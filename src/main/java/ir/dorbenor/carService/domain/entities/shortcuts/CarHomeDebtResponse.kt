/*
 * Describes one car debt entry read from JSON; type and title are required, while logo, both
 * details and button may be null.
 */
package ir.dorbenor.carService.domain.entities.shortcuts

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CarHomeDebtResponse(
    val type: String,
    val title: String,
    val logo: String?,
    @Json(name = "main_detail")
    val mainDetail: CarDebtItemDetail?,
    @Json(name = "extra_detail")
    val extraDetail: CarDebtItemDetail?,
    val button: CarDebtItemButton?
)
