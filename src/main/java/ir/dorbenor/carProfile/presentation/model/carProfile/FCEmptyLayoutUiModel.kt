/*
 * Groups the colors, message text and default chart image address used for the layout that
 * FuelConsumptionUiModel holds as its emptyLayout.
 */
package ir.dorbenor.carProfile.presentation.model.carProfile

import ir.dorbenor.carProfile.presentation.model.TextUiModel

data class FCEmptyLayoutUiModel(
    val backgroundColor: String,
    val borderColor: String,
    val parentBackgroundColor: String,
    val text: TextUiModel,
    val chartDefaultImage: String
) {
    companion object {
        /**
         * Every color is "ffffff" and the chart image address is empty, so no default image is
         * supplied.
         */
        val EMPTY = FCEmptyLayoutUiModel(
            backgroundColor = "ffffff",
            borderColor = "ffffff",
            parentBackgroundColor = "ffffff",
            text = TextUiModel.EMPTY,
            chartDefaultImage = ""
        )
        
        /**
         * Hex colors are written in upper case here, while EMPTY uses lower case.
         */
        val PREVIEW = FCEmptyLayoutUiModel(
            backgroundColor = "FFFFFF",
            borderColor = "003AAF",
            parentBackgroundColor = "E6E6E6",
            text = TextUiModel.PREVIEW.copy(text = "با ثبت سوخت مصرفی خودرو روند مصرف سوخت را کنترل کنید."),
            chartDefaultImage = "https://assets.example/img/app_icons/car-profile/fuel-chart-default.png"
        )
    }
}
