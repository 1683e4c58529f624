/*
 * Top-level car profile payload grouping five required, non-null sections. The JSON key roadCar
 * carries a MaintenanceHistoryDto.
 */
package ir.dorbenor.carProfile.data.dataSource.remote.carProfile.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CarProfileDto(
    @JvmField val carBox: CarProfileCarBoxDto,
    @JvmField val technicalStatus: TechnicalStatusDto,
    @JvmField val carPrice: PriceOverviewDto,
    @JvmField val roadCar: MaintenanceHistoryDto,
    @JvmField val fuelConsumption: FuelConsumptionDto,
)
