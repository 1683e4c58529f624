package ir.dorbenor.carService.data.model

import com.squareup.moshi.JsonClass

/**
 * The reminder choices of a car service (GET v1/car-service/remind-options).
 */
@JsonClass(generateAdapter = true)
data class RemindOptionResponse(
    val data: List<RemindOption>
)
