/*
 * Turns a banner tap into a call to the view model's menu-click handler. It passes the banner's
 * route type, destination and attribution tracker with the navigation controller, tags the source
 * "banner", and passes no title, unlike the menu item click.
 */
package ir.dorbenor.home.presentation.screen

import androidx.navigation.NavController
import ir.dorbenor.core.domain.entity.car.CarMainMenuBannerItem
import ir.dorbenor.home.presentation.viewmodel.HomeViewModel

internal class HomeScreenBannerClick(
    private val homeViewModel: HomeViewModel,
    private val navController: NavController
) : (item: CarMainMenuBannerItem) -> Unit {
    override fun invoke(item: CarMainMenuBannerItem) {
        homeViewModel.onMenuItemClicked(
            interactionSource = "banner",
            type = item.routeType,
            goesTo = item.goesTo,
            navController = navController,
            attributionTracker = item.attributionTracker
        )
    }
}
