package ir.dorbenor.carService.data.model

import com.squareup.moshi.JsonClass

/**
 * The names of the car service types (GET v1/car-service/types).
 */
@JsonClass(generateAdapter = true)
data class ServiceTypeResponseModel(
    val data: List<String>
)
