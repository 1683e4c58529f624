/*
 * Describes styled text as a string, an integer font size and weight, and a hex color without '#'.
 */
package ir.dorbenor.carProfile.presentation.model

import ir.dorbenor.core.data.model.Domain

data class TextUiModel(
    val text: String,
    val fontSize: Int,
    val fontWeight: Int,
    val textColor: String
) : Domain {
    companion object {
        /**
         * The text is empty but the styling is kept, so a copy that sets only the text still has
         * size 14 and weight 500.
         */
        val EMPTY = TextUiModel(
            text = "",
            fontSize = 14,
            fontWeight = 500,
            textColor = "ffffff"
        )
        
        /**
         * Other models copy this with only the text replaced, so they inherit size 12 and weight
         * 600.
         */
        val PREVIEW = TextUiModel(
            text = "با ثبت سوخت مصرفی خودرو روند مصرف سوخت را کنترل کنید.",
            fontSize = 12,
            fontWeight = 600,
            textColor = "474747"
        )
    }
}
