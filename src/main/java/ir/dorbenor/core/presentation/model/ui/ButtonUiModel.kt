/*
 * Holds a button's display and navigation data, with colours kept as plain strings, and marks it
 * as a Domain value.
 */
package ir.dorbenor.core.presentation.model.ui

import ir.dorbenor.core.data.model.Domain

data class ButtonUiModel(
    val title: String,
    val routeType: String,
    val routeTarget: String,
    val routeParameters: String?,
    val type: String,
    val borderColor: String?,
    val backgroundColor: String?,
    val textColor: String,
    val iconUrl: String?
): Domain {
    companion object {
        /**
         * EMPTY sets every nullable field to an empty string rather than null, so a null check
         * will not treat these fields as missing.
         */
        val EMPTY = ButtonUiModel(
            title = "",
            routeType = "",
            routeTarget = "",
            routeParameters = "",
            type = "",
            borderColor = "",
            backgroundColor = "",
            textColor = "",
            iconUrl = ""
        )
    }
}
