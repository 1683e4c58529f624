package ir.dorbenor.gasstation.data.model

import com.squareup.moshi.JsonClass
import ir.dorbenor.core.data.model.ui.ServerButton
import ir.dorbenor.gasstation.presentation.model.GasStationDialogUiModel
import ir.dorbenor.gasstation.presentation.model.GasStationUiModel
import ir.dorbenor.gasstation.presentation.model.stationdetail.GasStationDetailUiModel
import kotlinx.collections.immutable.toImmutableList

/**
 * Moshi reads this class through GasStationDtoJsonAdapter. Any non-null property that is missing
 * or null in the JSON fails parsing, so only headerImage, distanceText and distanceColor may be
 * absent.
 */
@JsonClass(generateAdapter = true)
internal data class GasStationDto(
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
     * Detail items are mapped one by one, so an empty detail list gives an empty immutable list.
     * Button fields go through ServerButton.asDomain().
     */
    fun asDomain(): GasStationUiModel {
        return GasStationUiModel(
            id = this.id,
            latitude = this.latitude,
            longitude = this.longitude,

            cardBackgroundColor = this.cardBackgroundColor,
            fuelStationIcon = this.fuelStationIcon,

            headerImage = this.headerImage.orEmpty(), // Converts null to an empty string
            titleText = this.titleText,
            titleColor = this.titleColor,
            petrolTypeText = this.petrolTypeText,
            petrolTypeColor = this.petrolTypeColor,
            probabilityText = this.probabilityText,
            probabilityColor = this.probabilityColor,
            lastReportTime = this.lastReportTime,
            lastReportTimeColor = this.lastReportTimeColor,
            distanceText = this.distanceText,
            distanceColor = this.distanceColor,

            rate = this.rate,

            // Buttons
            navigationButton = this.navigationButton.asDomain(),
            detailButton = this.detailButton.asDomain(),
            reportButton = this.reportButton.asDomain(),

            // Dialog
            reportDialog = this.reportDialog.let {
                // The dialog is rebuilt field by field. A new field on GasStationDialogDto is not
                // shown in the UI until it is added here.
                GasStationDialogUiModel(
                    titleText = it.titleText,
                    titleColor = it.titleColor,
                    backgroundColor = it.backgroundColor,
                    existsButton = it.existsButton.asDomain(),
                    notExistsButton = it.notExistsButton.asDomain()
                )
            },

            // Details List
            detail = this.detail.map { item ->
                GasStationDetailUiModel(
                    id = item.id,
                    icon = item.icon,
                    keyTitle = item.keyTitle,
                    keyColor = item.keyColor,
                    valueTitle = item.valueTitle,
                    valueColor = item.valueColor,
                    action = item.action
                )
            }.toImmutableList()
        )
    }
}
