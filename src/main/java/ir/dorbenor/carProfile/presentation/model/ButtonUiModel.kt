/*
 * Holds everything a button needs to draw and navigate: a title, colors as hex strings without a
 * leading '#', an optional icon address, and a route split into type, target and parameter
 * strings. Two shared instances supply a blank value and sample data.
 */
package ir.dorbenor.carProfile.presentation.model

import ir.dorbenor.core.data.model.Domain

data class ButtonUiModel(
    val type: String,
    val title: String,
    val textColor: String,
    val routeType: String,
    val routeTarget: String,
    val routeParameters: String,
    val iconUrl: String?,
    val backgroundColor: String,
    val borderColor: String
) : Domain {
    companion object {
        /**
         * Every color here is "ffffff" while the text and route fields are empty, and iconUrl is
         * an empty string rather than null.
         */
        val EMPTY = ButtonUiModel(
            type = "",
            title = "",
            textColor = "ffffff",
            routeType = "",
            routeTarget = "",
            routeParameters = "",
            iconUrl = "",
            backgroundColor = "ffffff",
            borderColor = "ffffff"
        )
        
        /**
         * Unlike EMPTY, the background and border colors are empty strings, so code that renders
         * this instance receives empty color values.
         */
        val PREVIEW = ButtonUiModel(
            type = "",
            title = "مشاهده همه",
            textColor = "003AAF",
            routeType = "",
            routeTarget = "",
            routeParameters = "",
            iconUrl = "",
            backgroundColor = "",
            borderColor = ""
        )
    }
}
