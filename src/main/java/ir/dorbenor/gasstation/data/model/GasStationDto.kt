/*
 * Holds one gas station as Moshi reads it from server JSON and turns it into the screen model.
 * asDomain copies each field across in order and converts the three buttons, the report dialog and
 * every detail entry. A missing header image becomes an empty string, while the nullable distance
 * fields stay as they are.
 */
package ir.dorbenor.gasstation.data.model

import com.squareup.moshi.JsonClass
import ir.dorbenor.core.data.model.ui.ServerButton
import ir.dorbenor.gasstation.presentation.model.GasStationDialogUiModel
import ir.dorbenor.gasstation.presentation.model.GasStationUiModel
import ir.dorbenor.gasstation.presentation.model.stationdetail.GasStationDetailUiModel
import kotlinx.collections.immutable.toImmutableList

/**
 * The annotation makes Moshi use GasStationDtoJsonAdapter for this type instead of reflection.
 * Every non-null property must be present and non-null in the JSON, or parsing fails; only
 * headerImage, distanceText and distanceColor may be absent or null.
 */
@JsonClass(generateAdapter = true)
data class GasStationDto(
    val id: String,
    val latitude: Double,
    val longitude: Double,

    val cardBackgroundColor: String,
    val fuelStationIcon: String,

    val headerImage: String?,
    val titleText: String,
    val titleColor: String,
    val petrolTypeText: String,
    val petrolTypeColor: String,
    val probabilityText: String,
    val probabilityColor: String,
    val lastReportTime: String,
    val lastReportTimeColor: String,
    val distanceText: String?,
    val distanceColor: String?,

    // Rating
    val rate: Float,

    // Buttons
    val navigationButton: ServerButton,
    val detailButton: ServerButton,
    val reportButton: ServerButton,

    // Dialog & Details
    val reportDialog: GasStationDialogDto,
    val detail: List<GasStationDetailDto>
) {
    /**
     * Arguments are passed by position, so their order must follow the GasStationUiModel
     * constructor; swapping two String values such as titleColor and petrolTypeText would still
     * compile. The detail list keeps its order and becomes an immutable list, and an empty list
     * stays empty.
     */
    fun asDomain(): GasStationUiModel {
        return GasStationUiModel(
            this.id,
            this.latitude,
            this.longitude,

            this.cardBackgroundColor,
            this.fuelStationIcon,

            this.headerImage.orEmpty(), // Converts null to an empty string
            this.titleText,
            this.titleColor,
            this.petrolTypeText,
            this.petrolTypeColor,
            this.probabilityText,
            this.probabilityColor,
            this.lastReportTime,
            this.lastReportTimeColor,
            this.distanceText,
            this.distanceColor,

            this.rate,

            // Buttons
            this.navigationButton.asDomain(),
            this.detailButton.asDomain(),
            this.reportButton.asDomain(),

            // Dialog
            this.reportDialog.let {
                // Builds the dialog model from the report dialog's title, colours and its two
                // answer buttons, each converted through asDomain.
                GasStationDialogUiModel(
                    it.titleText,
                    it.titleColor,
                    it.backgroundColor,
                    it.existsButton.asDomain(),
                    it.notExistsButton.asDomain()
                )
            },

            // Details List
            this.detail.map { item ->
                GasStationDetailUiModel(
                    item.id,
                    item.icon,
                    item.keyTitle,
                    item.keyColor,
                    item.valueTitle,
                    item.valueColor,
                    item.action
                )
            }.toImmutableList()
        )
    }
}
