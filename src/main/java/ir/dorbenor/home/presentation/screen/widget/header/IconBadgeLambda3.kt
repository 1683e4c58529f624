/*
 * Wraps a badge text and a press callback so they can be rendered later by calling the object.
 * Each invoke passes the same pair to one of four composables.
 */
package ir.dorbenor.home.presentation.screen.widget.header

import androidx.compose.runtime.Composable
import ir.dorbenor.home.presentation.screen.widget.autoPay.AutoPayHintDialog
import ir.dorbenor.carService.presentation.homeScreen.component.CarServiceHomeScreenErrorView

/**
 * With the default classId of 3, and with any value outside 0 to 2, invoke falls through to
 * MenuButton.
 */
class IconBadgeLambda3(private val badgeText: String, private val onPress: () -> Unit, private val classId: Int = 3) {
    // classId selects which composable this shared lambda re-invokes
    @Composable
    operator fun invoke() {
        // Every branch receives the identical arguments, so any added target composable must
        // accept a String and a no-argument callback.
        when (classId) {
            0 -> IconBadge(badgeText, onPress)
            1 -> CarServiceHomeScreenErrorView(badgeText, onPress)
            2 -> AutoPayHintDialog(badgeText, onPress)
            else -> MenuButton(badgeText, onPress)
        }
    }
}
