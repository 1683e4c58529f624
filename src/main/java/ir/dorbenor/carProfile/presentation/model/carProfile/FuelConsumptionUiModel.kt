/*
 * Gathers one section's state: a title, a menu, a check box, an empty-state layout and a chart
 * layout. EMPTY and PREVIEW are built from the matching constants of each child model, so editing
 * a child's constant also changes these.
 */
package ir.dorbenor.carProfile.presentation.model.carProfile

import ir.dorbenor.carProfile.presentation.model.TextUiModel

data class FuelConsumptionUiModel(
    val title: TextUiModel,
    val menu: FuelMenuUiModel,
    val superCheckBox:CheckBoxUiModel,
    val emptyLayout: FCEmptyLayoutUiModel,
    val chartLayout: FuelChartUiModel,
) {
    companion object {
        /**
         * Each field takes its child's EMPTY, including the title's size 14 and weight 500.
         */
        val EMPTY = FuelConsumptionUiModel(
            title = TextUiModel.EMPTY,
            menu = FuelMenuUiModel.EMPTY,
            superCheckBox = CheckBoxUiModel.EMPTY,
            emptyLayout = FCEmptyLayoutUiModel.EMPTY,
            chartLayout = FuelChartUiModel.EMPTY
        )
        
        /**
         * Only the title is customized; it keeps the preview text styling of size 12 and weight
         * 600.
         */
        val PREVIEW = FuelConsumptionUiModel(
            title = TextUiModel.PREVIEW.copy(text = "نمودار مصرف سوخت"),
            menu = FuelMenuUiModel.PREVIEW,
            superCheckBox = CheckBoxUiModel.PREVIEW,
            emptyLayout = FCEmptyLayoutUiModel.PREVIEW,
            chartLayout = FuelChartUiModel.PREVIEW
        )
    }
}
