/*
 * Captures one car entry's flags, data and nine callbacks, and when invoked as a composable passes
 * them all unchanged to CarBoxItem, so the entry can be handed around as a ready-to-call content
 * block.
 */
package ir.dorbenor.home.presentation.screen.widget.carbox.item

import androidx.compose.runtime.Composable

import ir.dorbenor.home.domain.entity.carBox.CarBoxItem

/**
 * The constructor puts carInfo before isCarBoxItemMenuVisible and the dismiss, edit and delete
 * callbacks before the price and auto-pay ones, unlike CarBoxItemKtLambda1, so callers passing
 * arguments by position must follow this order.
 */
internal class CarBoxItemKtLambda2(
    private val isSelected: Boolean,
    private val carInfo: CarBoxItem,
    private val isCarBoxItemMenuVisible: Boolean,
    private val onOpenLicenseMenu: (plate: String) -> Unit,
    private val onDismissLicenseMenu: () -> Unit,
    private val onEditLicensePress: (oldPlate: String, newPlate: String) -> Unit,
    private val onDeleteLicensePress: (plate: String) -> Unit,
    private val onCompleteCarPriceInfoPress: () -> Unit,
    private val onActivateAutoPayPress: () -> Unit
) {
    @Composable
    operator fun invoke() {
        CarBoxItem(
            isSelected = isSelected,
            carInfo = carInfo,
            isCarBoxItemMenuVisible = isCarBoxItemMenuVisible,
            onOpenLicenseMenu = onOpenLicenseMenu,
            onDismissLicenseMenu = onDismissLicenseMenu,
            onEditLicensePress = onEditLicensePress,
            onDeleteLicensePress = onDeleteLicensePress,
            onCompleteCarPriceInfoPress = onCompleteCarPriceInfoPress,
            onActivateAutoPayPress = onActivateAutoPayPress
        )
    }
}
