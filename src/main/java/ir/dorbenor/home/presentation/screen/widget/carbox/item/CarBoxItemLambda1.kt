/*
 * Holds one car entry's selection and menu flags, its data and its callbacks, and when invoked
 * inside a BoxWithConstraints it draws the car content with the license menu layered over it. The
 * same carInfo and menu flag feed both children, so the content and the menu always agree on
 * whether the menu is open.
 */
package ir.dorbenor.home.presentation.screen.widget.carbox.item

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.runtime.Composable

import app.components.CarBoxItemContent

import ir.dorbenor.home.domain.entity.carBox.CarBoxItem

internal class CarBoxItemKtLambda1(
    private val isSelected: Boolean,
    private val isCarBoxItemMenuVisible: Boolean,
    private val carInfo: CarBoxItem,
    private val onOpenLicenseMenu: (plate: String) -> Unit,
    private val onCompleteCarPriceInfoPress: () -> Unit,
    private val onActivateAutoPayPress: () -> Unit,
    private val onDismissLicenseMenu: () -> Unit,
    private val onEditLicensePress: (oldPlate: String, newPlate: String) -> Unit,
    private val onDeleteLicensePress: (plate: String) -> Unit
) {
    @Composable
    operator fun BoxWithConstraintsScope.invoke() {
        // Also gets the menu flag so it can show the open state. Only the open, price and auto-pay
        // callbacks go here; dismiss, edit and delete go to the menu below.
        CarBoxItemContent(
            isSelected = isSelected,
            isCarBoxItemMenuVisible = isCarBoxItemMenuVisible,
            data = carInfo,
            onOpenLicenseMenu = onOpenLicenseMenu,
            onCompleteCarPriceInfoPress = onCompleteCarPriceInfoPress,
            onActivateAutoPayPress = onActivateAutoPayPress
        )
        // Placed after the content, so inside the box scope the menu stacks on top of it. It
        // animates in when the flag turns true and out when it turns false, instead of appearing
        // or vanishing at once.
        AnimatedVisibility(
            visible = isCarBoxItemMenuVisible
        ) {
            CarBoxItemLicenseMenu(
                data = carInfo,
                onDismissLicenseMenu = onDismissLicenseMenu,
                onEditLicensePress = onEditLicensePress,
                onDeleteLicensePress = onDeleteLicensePress
            )
        }
    }
}
