/*
 * Routes a drawer menu press: closes the menu, waits, then acts on the item's target type by
 * navigating, opening a bottom sheet, launching the browser or opening a web view; unknown types,
 * unknown sheet names and null targets do nothing.
 */
package ir.dorbenor.home.presentation.viewmodel

import ir.dorbenor.home.domain.entity.menu.MenuItemM
import ir.dorbenor.home.presentation.viewmodel.model.HomeSheetType

import kotlinx.coroutines.delay

internal suspend fun HomeViewModel.onDrawerItemMenuPress(
    closeMenu: () -> Unit,
    menuItem: MenuItemM,
    onNavigateToScreen: (destination: String) -> Unit,
    onLaunchBrowser: (url: String) -> Unit,
    onNavigateToWebView: (url: String, title: String?) -> Unit,
) {
    closeMenu.invoke()
    // The 300 ms pause sits between the close request and the action, so the action always follows
    // the close.
    delay(timeMillis = 300)
    when (menuItem.targetType) {
        "Page" -> {
            menuItem.targetName?.let { onNavigateToScreen.invoke(it) }
        }

        "Sheet" -> {
            when (menuItem.targetName) {
                "referral" -> openMainBottomSheet(HomeSheetType.INTRODUCTION_TO_FRIENDS)
                "exit" -> openMainBottomSheet(HomeSheetType.LOGOUT)
            }
        }

        "Browser" -> menuItem.targetName?.let(onLaunchBrowser)
        "WebView" -> menuItem.targetName?.let { onNavigateToWebView.invoke(it, menuItem.title) }
    }
}
