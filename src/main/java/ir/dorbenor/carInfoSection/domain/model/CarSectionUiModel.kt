/*
 * Car section data handed to the presentation layer, with EMPTY and PREVIEW instances.
 */
package ir.dorbenor.carInfoSection.domain.model

import ir.dorbenor.carProfile.presentation.model.TextUiModel
import ir.dorbenor.core.data.model.Domain

data class CarSectionUiModel(
    val id: Int,
    val license: String,
    val carImage: String?,
    val buildYear: TextUiModel?,
    val name: TextUiModel?
): Domain {
    companion object {
        /**
         * Placeholder with id 0 and a blank license; the image and both text fields are null, so
         * consumers must handle missing values.
         */
        val EMPTY = CarSectionUiModel(
            id = 0,
            license = "",
            carImage = null,
            buildYear = null,
            name = null
        )

        /**
         * Sample data built by copying TextUiModel.PREVIEW and changing only its text.
         */
        val PREVIEW = CarSectionUiModel(

            id = 0,
            license = "450668610",
            carImage = "https://cdn.carpreview.example/45c926f2a07647249010986d2a7420bf.png",
            buildYear = TextUiModel.PREVIEW.copy(
                text = "پژو ۲۰۶ تیپ ۵"
            ),
            name = TextUiModel.PREVIEW.copy(
                text = "مدل ۱۳۹۹"
            )
        )
    }
}
