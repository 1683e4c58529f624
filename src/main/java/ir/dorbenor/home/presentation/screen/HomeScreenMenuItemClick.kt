/*
 * Forwards a main-menu button tap to the view model's menu-click handler with interaction source
 * "menu_item", plus the button's route type, destination, title and attribution tracker and the
 * navigation controller used for routing.
 */
package ir.dorbenor.home.presentation.screen

import androidx.navigation.NavController
import ir.dorbenor.core.domain.entity.car.CarMainMenuButtonItem
import ir.dorbenor.home.presentation.viewmodel.HomeViewModel

internal class HomeScreenMenuItemClick(
    private val homeViewModel: HomeViewModel,
    private val navController: NavController
) : (item: CarMainMenuButtonItem) -> Unit {
    override fun invoke(item: CarMainMenuButtonItem) {
        homeViewModel.onMenuItemClicked(
            interactionSource = "menu_item",
            type = item.routeType,
            goesTo = item.goesTo,
            navController = navController,
            title = item.title,
            attributionTracker = item.attributionTracker
        )
    }
}
