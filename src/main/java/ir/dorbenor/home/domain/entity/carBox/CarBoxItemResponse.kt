/*
 * Moshi decodes one car box entry into this shape, and CarBoxItem.map then converts a list of them
 * into CarBoxItem values.
 */
package ir.dorbenor.home.domain.entity.carBox

import com.squareup.moshi.JsonClass
import ir.dorbenor.core.domain.entity.car.Car

@JsonClass(generateAdapter = true)
data class CarBoxItemResponse(
    val carData: Car,
    val carSettings: List<CarBoxItemSettingResponse>,
    val description: String?,
    val name: String?,
)
