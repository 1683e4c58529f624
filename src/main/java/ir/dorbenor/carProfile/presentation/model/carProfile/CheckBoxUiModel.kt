/*
 * Pairs a color with a styled title for a check box whose selection defaults to false.
 */
package ir.dorbenor.carProfile.presentation.model.carProfile

import ir.dorbenor.carProfile.presentation.model.TextUiModel

data class CheckBoxUiModel(
    val color: String,
    val title: TextUiModel,
    val isSelected:Boolean = false
) {
    companion object {
        /**
         * Neither shared instance passes isSelected, so both start unselected.
         */
        val EMPTY = CheckBoxUiModel(
            color = "ffffff",
            title = TextUiModel.EMPTY
        )
        
        /**
         * Reuses the text preview styling and changes only the label.
         */
        val PREVIEW = CheckBoxUiModel(
            color = "ffffff",
            title = TextUiModel.PREVIEW.copy(text = "بنزین سوپر")
        )
    }
}
