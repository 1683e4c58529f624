/*
 * Holds the fuel-consumption chart section: texts, colors and icons as strings, the default
 * layout, the drop-down's interval options and selected option, the main chart entries and an
 * integer liter maximum. Every property is non-null, so input lacking any of them fails to parse.
 */
package ir.dorbenor.carProfile.data.dataSource.remote.carProfile.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FuelConsumptionDto(
    @JvmField val title: String,
    @JvmField val titleColor: String,
    @JvmField val dropDownIcon: String,
    @JvmField val defaultChartItems: FuelChartDefaultLayoutDto,
    @JvmField val dropDownBackgroundColor: String,
    @JvmField val dropDownOptions: List<FuelChartTimeIntervalItemDto>,
    @JvmField val fuelChartDefault: String,
    @JvmField val isSelected: FuelChartTimeIntervalItemDto,
    @JvmField val maxChartValue: String,
    @JvmField val superPetrolCheckBoxColor: String,
    @JvmField val superPetrolCheckBoxTitle: String,
    @JvmField val superPetrolCheckBoxTitleColor: String,
    @JvmField val mainChartItems: List<FuelChartItemDto>,
    @JvmField val maxLiter: Int
)
