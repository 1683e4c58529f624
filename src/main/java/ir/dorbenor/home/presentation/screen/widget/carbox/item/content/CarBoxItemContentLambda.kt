/*
 * Adapts one car box item into a callable composable: the constructor captures the item's data and
 * callbacks, and each invoke renders them through CarBoxItemContent.
 */
package ir.dorbenor.home.presentation.screen.widget.carbox.item.content

import ir.dorbenor.home.domain.entity.carBox.CarBoxItem

class CarBoxItemContentLambda(private val isSelected: Boolean, private val isMenuOpen: Boolean, private val carInfo: CarBoxItem, private val onOpenLicenseMenu: (Boolean) -> Unit, private val onCompleteCarPriceInfoPress: () -> Unit, private val onActivateAutoPayPress: () -> Unit) {
    /**
     * Forwards every captured value unchanged and in constructor order, so changing the parameter
     * list needs matching edits on both sides.
     */
    @androidx.compose.runtime.Composable
    operator fun invoke(): Unit = app.components.CarBoxItemContent(isSelected, isMenuOpen, carInfo, onOpenLicenseMenu, onCompleteCarPriceInfoPress, onActivateAutoPayPress)
}
