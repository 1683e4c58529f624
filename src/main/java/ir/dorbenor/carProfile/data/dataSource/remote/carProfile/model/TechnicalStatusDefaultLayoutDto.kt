/*
 * Holds the default technical status layout: a details button, an image, and a text with its
 * color, with hand-written hashCode and toString.
 */
package ir.dorbenor.carProfile.data.dataSource.remote.carProfile.model

import com.squareup.moshi.JsonClass

import ir.dorbenor.carProfile.data.dataSource.remote.model.ButtonDto

@JsonClass(generateAdapter = true)
data class TechnicalStatusDefaultLayoutDto(
    @JvmField val detailsButton: ButtonDto,
    @JvmField val defaultImage: String,
    @JvmField val text: String,
    @JvmField val textColor: String,
) {
    // Hash and text start with defaultImage, not with the first constructor parameter
    override fun hashCode(): Int {
        // The generated equals still compares all four properties and stays consistent with this
        // hash, which uses the same four; Int overflow in the multiplications wraps around.
        var result = defaultImage.hashCode()
        result = result * 31 + detailsButton.hashCode()
        result = result * 31 + text.hashCode()
        return result * 31 + textColor.hashCode()
    }

    override fun toString(): String =
        "TechnicalStatusDefaultLayoutDto(defaultImage=$defaultImage, detailsButton=$detailsButton, " +
            "text=$text, textColor=$textColor)"
}
