package ir.dorbenor.carService.presentation.homeScreen

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavController
import ir.dorbenor.carService.presentation.homeScreen.component.CarHomeBottomBarContent
import ir.dorbenor.core.presentation.screen.Screen

/**
 * The car home's bottom bar: the screens' bar, shown while isVisible (hidden while the car
 * selection sheet is open).
 */
@Composable
internal fun CarHomeBottomBar(navController: NavController, screens: List<Screen>, isVisible: Boolean) {
    remember(isVisible, navController, screens) { CarHomeBottomBarContent(isVisible, navController, screens) }()
}
