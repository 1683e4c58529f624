/*
 * Service payload; the JSON keys description1 and description2 fill date and mileage.
 */
package ir.dorbenor.assist.data.model

import com.squareup.moshi.Json

data class CarService(
    val title: String,
    @param:Json(name = "description1") val date: String,
    @param:Json(name = "description2") val mileage: String,
)
