package ir.dorbenor.carProfile.data.dataSource.remote.carProfile.model

import com.squareup.moshi.JsonClass

/**
 * Every property is non-null with no default, so all fourteen keys must appear in the JSON with
 * non-null values, or parsing throws.
 */
@JsonClass(generateAdapter = true)
data class FuelConsumptionDto(
    val title: String,
    val titleColor: String,
    val dropDownIcon: String,
    val defaultChartItems: FuelChartDefaultLayoutDto,
    val dropDownBackgroundColor: String,
    val dropDownOptions: List<FuelChartTimeIntervalItemDto>,
    val fuelChartDefault: String,
    val isSelected: FuelChartTimeIntervalItemDto,
    val maxChartValue: String,
    val superPetrolCheckBoxColor: String,
    val superPetrolCheckBoxTitle: String,
    val superPetrolCheckBoxTitleColor: String,
    val mainChartItems: List<FuelChartItemDto>,
    val maxLiter: Int
)
