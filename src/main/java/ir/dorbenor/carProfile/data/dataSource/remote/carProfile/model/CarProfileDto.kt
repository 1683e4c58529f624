package ir.dorbenor.carProfile.data.dataSource.remote.carProfile.model

import com.squareup.moshi.JsonClass

/**
 * All five sections are required, so a response lacking any one of them fails to parse.
 */
@JsonClass(generateAdapter = true)
data class CarProfileDto(
    val carBox: CarProfileCarBoxDto,
    val technicalStatus: TechnicalStatusDto,
    val carPrice: PriceOverviewDto,
    val roadCar: MaintenanceHistoryDto,
    val fuelConsumption: FuelConsumptionDto,
)
