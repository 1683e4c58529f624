/*
 * Holds styled text from remote JSON with four required string fields, which asDomain converts
 * into a TextUiModel.
 */
package ir.dorbenor.carProfile.data.dataSource.remote.model

import com.squareup.moshi.JsonClass

import ir.dorbenor.carProfile.presentation.model.TextUiModel

@JsonClass(generateAdapter=true)
data class TextDto(
    @JvmField val text: String,
    @JvmField val textColor: String,
    @JvmField val fontSize: String,
    @JvmField val fontWeight: String
) {
    /**
     * Sizes arrive as strings. "16" gives 16, but "16px" or "bold" fails toIntOrNull and falls
     * back to 12 for size or 500 for weight.
     */
    fun asDomain(): TextUiModel = TextUiModel(
        text = text,
        fontSize = fontSize.toIntOrNull() ?: 12,
        fontWeight = fontWeight.toIntOrNull() ?: 500,
        textColor= textColor
    )
}
