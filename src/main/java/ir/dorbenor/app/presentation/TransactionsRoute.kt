/*
 * Renders the transactions screen with the nav controller; the back-stack entry is accepted but
 * none of its arguments are read.
 */
package ir.dorbenor.app.presentation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import ir.dorbenor.transactions.presentation.transactions.TransactionsScreen

class TransactionsRoute(private val navController: NavHostController) {
    @Composable
    operator fun invoke(entry: NavBackStackEntry) {
        TransactionsScreen(navController)
    }
}
