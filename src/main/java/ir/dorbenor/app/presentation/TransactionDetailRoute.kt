/*
 * Renders the transaction detail screen for a back-stack entry, passing its integer transactionId
 * argument.
 */
package ir.dorbenor.app.presentation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import ir.dorbenor.transactions.presentation.transactionDetail.TransactionDetailScreen

class TransactionDetailRoute(private val navController: NavHostController) {
    @Composable
    operator fun invoke(entry: NavBackStackEntry) {
        // The entry must carry arguments; a null bundle throws here.
        val arguments = entry.arguments!!
        // Bundle.getInt yields 0 when transactionId is absent.
        val id = arguments.getInt("transactionId")
        TransactionDetailScreen(navController, id)
    }
}
