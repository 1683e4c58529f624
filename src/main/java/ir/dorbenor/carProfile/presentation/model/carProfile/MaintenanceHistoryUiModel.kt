/*
 * Holds the display data for a maintenance-history section: a title, a button, a layout for when
 * there are no items, and an immutable list of items. The companion supplies ready-made instances.
 * PREVIEW fills every field with sample text and two sample items, EMPTY uses each component's own
 * EMPTY, and PREVIEW_WITHOUT_ITEMS is derived from PREVIEW.
 */
package ir.dorbenor.carProfile.presentation.model.carProfile

import ir.dorbenor.carProfile.presentation.model.ButtonUiModel
import ir.dorbenor.carProfile.presentation.model.TextUiModel
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

data class MaintenanceHistoryUiModel(
    val title: TextUiModel,
    val button: ButtonUiModel,
    val emptyLayout: MHEmptyLayoutUiModel,
    val mainItems: ImmutableList<MaintenanceHistoryItemUiModel>,
) {
    companion object {
        val PREVIEW = MaintenanceHistoryUiModel(
            title = TextUiModel.PREVIEW.copy("در یک نگاه"),
            button = ButtonUiModel.PREVIEW.copy("مشاهده همه"),
            emptyLayout = MHEmptyLayoutUiModel(
                TextUiModel.PREVIEW.copy("هزینه‌ها و سرویس‌های خودرو را ثبت و مدیریت کنید."),
                "003AAF",
                "ffffff"
            ),
            mainItems = persistentListOf(
                MaintenanceHistoryItemUiModel.PREVIEW,
                MaintenanceHistoryItemUiModel.PREVIEW_WITHOUT_NOTIFICATION
            )
        )

        val EMPTY = MaintenanceHistoryUiModel(
            title = TextUiModel.EMPTY,
            button = ButtonUiModel.EMPTY,
            emptyLayout = MHEmptyLayoutUiModel.EMPTY,
            mainItems = persistentListOf(),
        )

        /**
         * Companion properties initialize top to bottom, so this must stay below PREVIEW. It keeps
         * PREVIEW's title, button and empty layout and only clears the list, which gives the empty
         * case.
         */
        val PREVIEW_WITHOUT_ITEMS = PREVIEW.copy(mainItems = persistentListOf())
    }
}
