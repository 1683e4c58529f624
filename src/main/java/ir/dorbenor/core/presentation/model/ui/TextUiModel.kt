/*
 * Carries a text value with optional colour, size and weight, as a Domain value.
 */
package ir.dorbenor.core.presentation.model.ui

import ir.dorbenor.core.data.model.Domain

data class TextUiModel(
    val text: String,
    val textColor: String?,
    val fontSize: Int?,
    val fontWeight: Int?
) : Domain {
    companion object {
        /**
         * Unlike ButtonUiModel.EMPTY, the optional fields here are null rather than empty strings.
         */
        val EMPTY = TextUiModel(
            fontSize = null,
            fontWeight = null,
            text = "",
            textColor = null
        )
    }

}
