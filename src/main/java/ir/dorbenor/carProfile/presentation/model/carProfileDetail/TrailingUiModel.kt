/*
 * Holds a trailing element's optional button, icon URL and text plus a type string, and supplies
 * fixed sample values derived from one shared base.
 */
package ir.dorbenor.carProfile.presentation.model.carProfileDetail

import ir.dorbenor.carProfile.presentation.model.ButtonUiModel
import ir.dorbenor.carProfile.presentation.model.TextUiModel
import ir.dorbenor.core.data.model.Domain

data class TrailingUiModel(
    val button: ButtonUiModel?,
    val iconUrl: String?,
    val text: TextUiModel?,
    val type: String
) : Domain {
    companion object{

        val EMPTY = TrailingUiModel(
            button = ButtonUiModel.EMPTY,
            iconUrl = null,
            text = null,
            type = "TYPE"
        )

        /**
         * Each variant copies EMPTY and changes one field, so the icon and text variants still
         * carry ButtonUiModel.EMPTY and type "TYPE".
         */
        val BUTTON_AS_TRAILING = EMPTY.copy(button = ButtonUiModel.PREVIEW)
        val ICON_AS_TRAILING = EMPTY.copy(iconUrl = "")
        val TEXT_AS_TRAILING = EMPTY.copy(text = TextUiModel.PREVIEW)

    }
}
