/*
 * Returns a composable content lambda for an AnimatedVisibility, so the caller decides when the
 * bar animates in and out. Inside the lambda, the back stack is read as state, so the bar
 * recomposes whenever the destination changes.
 */
package ir.dorbenor.home.presentation.widget

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import androidx.navigation.compose.currentBackStackEntryAsState
import ir.dorbenor.core.presentation.screen.Screen
import ir.dorbenor.core.presentation.widget.RTLText
import ir.dorbenor.core.theme.LocalColors

/**
 * The bottom bar's items, one a screen: the current one is marked, a tap on another navigates to
 * its route without its optional arguments. Each item is labelled with its route's name.
 */
fun HomeBottomBarContent(
    navController: NavController,
    items: List<Screen>,
): @Composable AnimatedVisibilityScope.() -> Unit = {
    val current by navController.currentBackStackEntryAsState()
    Row(Modifier.fillMaxWidth().background(LocalColors.current.iWhite)) {
        items.forEach { screen ->
            val route = screen.route.orEmpty()
            // A destination matches only when its route pattern equals the screen's full route,
            // query part included; a null route becomes an empty string.
            val selected = current?.destination?.route == route
            // The tap is disabled on the current item, so tapping it again pushes no second copy.
            // Both the label and the navigation target drop everything from the first '?', e.g.
            // Debts?carId={carId} becomes Debts.
            RTLText(
                modifier = Modifier.weight(1f)
                    .clickable(enabled = !selected) { navController.navigate(route.substringBefore('?')) }
                    .padding(vertical = 12.dp),
                text = route.substringBefore('?'),
                color = if (selected) LocalColors.current.iGreenDark else LocalColors.current.iTextColor,
            )
        }
    }
}
