package ir.dorbenor.carService.data.model

import com.squareup.moshi.JsonClass

/**
 * One car service in the server's "data" envelope (GET, POST and PUT v1/car-service).
 */
@JsonClass(generateAdapter = true)
data class CarServiceResponse(
    val data: CarServiceModel
)
