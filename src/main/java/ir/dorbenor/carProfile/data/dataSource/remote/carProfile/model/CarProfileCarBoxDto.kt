package ir.dorbenor.carProfile.data.dataSource.remote.carProfile.model

import com.squareup.moshi.JsonClass

import ir.dorbenor.carProfile.data.dataSource.remote.model.ButtonDto

/**
 * Every field is required and non-null when parsed, except carTypeId, which may be absent or JSON
 * null.
 */
@JsonClass(generateAdapter = true)
data class CarProfileCarBoxDto(
    val title: String,
    val titleColor: String,
    val carBoxBackgroundColor: String,
    val brandIcon: String,
    val brandIconBackground: String,
    val carBoxButton: ButtonDto,
    val carImage: String,
    val carMileage: String,
    val carMileageColor: String,
    val carTypeId: String?,
    val documentBag: DocumentBagOverViewDto,
)
