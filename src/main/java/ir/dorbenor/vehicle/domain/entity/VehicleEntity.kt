/*
 * Holds the three optional vehicle lists of one JSON payload, mapping the snake_case keys
 * vehicle_types, vehicle_brands and vehicle_models onto camelCase properties.
 */
package ir.dorbenor.vehicle.domain.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VehicleEntity(
    @Json(name = "vehicle_types") val vehicleTypes: List<VehicleTypeEntity>?,
    @Json(name = "vehicle_brands") val vehicleBrands: List<VehicleBrandEntity>?,
    @Json(name = "vehicle_models") val vehicleModels: List<VehicleModelEntity>?
)
