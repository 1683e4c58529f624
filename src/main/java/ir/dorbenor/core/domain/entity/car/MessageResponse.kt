package ir.dorbenor.core.domain.entity.car

import com.squareup.moshi.JsonClass

/**
 * An answer that carries only a message to show, such as that of DELETE v1/cars/{carId}.
 */
@JsonClass(generateAdapter = true)
data class MessageResponse(
    val message: String
)
