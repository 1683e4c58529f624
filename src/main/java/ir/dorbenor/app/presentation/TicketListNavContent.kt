/*
 * Shows TicketListScreen for its navigation destination, handing it the nav controller so the
 * screen performs its own navigation.
 */
package ir.dorbenor.app.presentation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import ir.dorbenor.ticketing.presentation.ticketList.screen.TicketListScreen

@Composable
fun TicketListNavContent(
    navBackStackEntry: NavBackStackEntry,
    navController: NavHostController,
) {
    TicketListScreen(navController)
}
