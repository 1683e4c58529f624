/*
 * Moshi shape of a car section response: build year and name as TextDto, plus image, numeric id
 * and license, all required.
 */
package ir.dorbenor.carInfoSection.data.dataStore.remote.model

import com.squareup.moshi.JsonClass
import ir.dorbenor.carProfile.data.dataSource.remote.model.TextDto

@JsonClass(generateAdapter = true)
data class CarSectionDto(
    val buildYear: TextDto,
    val carImage: String,
    val id: Int,
    val license: String,
    val name: TextDto,
)
