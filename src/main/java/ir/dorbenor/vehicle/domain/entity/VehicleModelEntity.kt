/*
 * Describes one vehicle model linked to a type and a brand by id; the two ignored name fields are
 * set only in code, never from JSON.
 */
package ir.dorbenor.vehicle.domain.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VehicleModelEntity(
    val id: Int,
    val title: String,
    @Json(name = "vehicle_type_id") val vehicleTypeId: Int,
    @Json(name = "vehicle_brand_id") val vehicleBrandId: Int,

    @Json(ignore = true) val vehicleTypeName: String? = null,
    @Json(ignore = true) val vehicleBrandName: String? = null,
)
