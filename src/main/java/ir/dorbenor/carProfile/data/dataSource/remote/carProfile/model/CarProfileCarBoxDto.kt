/*
 * Immutable shape of the car box section in a car profile response. Every field is a required
 * non-null value except carTypeId, which may be absent or null.
 */
package ir.dorbenor.carProfile.data.dataSource.remote.carProfile.model

import com.squareup.moshi.JsonClass

import ir.dorbenor.carProfile.data.dataSource.remote.model.ButtonDto

/**
 * Moshi reads and writes this class through CarProfileCarBoxDtoJsonAdapter.
 */
@JsonClass(generateAdapter = true)
data class CarProfileCarBoxDto(
    @JvmField val title: String,
    @JvmField val titleColor: String,
    @JvmField val carBoxBackgroundColor: String,
    @JvmField val brandIcon: String,
    @JvmField val brandIconBackground: String,
    @JvmField val carBoxButton: ButtonDto,
    @JvmField val carImage: String,
    @JvmField val carMileage: String,
    @JvmField val carMileageColor: String,
    @JvmField val carTypeId: String?,
    @JvmField val documentBag: DocumentBagOverViewDto,
)
