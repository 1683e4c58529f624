/*
 * Holds a server-styled text whose only required part is the text itself. It maps to TextUiModel
 * with named arguments, so parameter order does not matter there.
 */
package ir.dorbenor.core.data.model.ui

import com.squareup.moshi.JsonClass

import ir.dorbenor.core.presentation.model.ui.TextUiModel

@JsonClass(generateAdapter = true)
data class ServerText(
    val text: String,
    val textColor: String?,
    val fontSize: Int?,
    val fontWeight: Int?,
) {
    fun asDomain(): TextUiModel =
        TextUiModel(
            fontSize = fontSize,
            fontWeight = fontWeight,
            text = text,
            textColor = textColor,
        )
}
