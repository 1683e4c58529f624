/*
 * Holds a server-described button whose JSON keys match the property names. It converts to
 * ButtonUiModel by copying all nine fields as they are.
 */
package ir.dorbenor.core.data.model.ui

import com.squareup.moshi.JsonClass

import ir.dorbenor.core.presentation.model.ui.ButtonUiModel

@JsonClass(generateAdapter = true)
data class ServerButton(
    val title: String,
    val routeType: String,
    val routeTarget: String,
    val routeParameters: String?,
    val type: String,
    val borderColor: String?,
    val backgroundColor: String?,
    val textColor: String,
    val iconUrl: String?,
) {
    /**
     * Arguments are positional, so their order must match ButtonUiModel's constructor parameter
     * order or fields would land in the wrong slots.
     */
    fun asDomain(): ButtonUiModel =
        ButtonUiModel(
            title,
            routeType,
            routeTarget,
            routeParameters,
            type,
            borderColor,
            backgroundColor,
            textColor,
            iconUrl,
        )
}
