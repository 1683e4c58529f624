/*
 * Describes one maintenance history row as a styled title and description, an icon address, a
 * border color, and an optional notification icon that is null when no icon is shown.
 */
package ir.dorbenor.carProfile.presentation.model.carProfile

import ir.dorbenor.carProfile.presentation.model.TextUiModel

data class MaintenanceHistoryItemUiModel(
    val title: TextUiModel,
    val icon: String,
    val borderColor: String,
    val description: TextUiModel,
    val notificationIcon: String?,
) {
    companion object {
        /**
         * This must stay declared before PREVIEW_WITHOUT_NOTIFICATION, which reads its fields.
         * Companion properties initialize top to bottom, so swapping them would make that read see
         * an uninitialized value. Both texts are built directly with size 14, weight 500 and color
         * "222222" instead of copying TextUiModel.PREVIEW.
         */
        val PREVIEW = MaintenanceHistoryItemUiModel(
            title = TextUiModel(
                text = "بنزین",
                fontSize = 14,
                fontWeight = 500,
                textColor = "222222"
            ),
            icon = "https://assets.example/img/app_icons/car-profile/repair-shop.svg",
            borderColor = "003AAF",
            description = TextUiModel(
                text = "۶/۲۰",
                fontSize = 14,
                fontWeight = 500,
                textColor = "222222"
            ),
            notificationIcon = "https://assets.example/img/app_icons/car-profile/notification.svg"
        )
        
        /**
         * Preview data بدون notification icon
         */
        val PREVIEW_WITHOUT_NOTIFICATION = MaintenanceHistoryItemUiModel(
            title = PREVIEW.title.copy(text = "سرویس"),
            icon = PREVIEW.icon,
            borderColor = PREVIEW.borderColor,
            description = PREVIEW.description,
            notificationIcon = null
        )
    }
}
