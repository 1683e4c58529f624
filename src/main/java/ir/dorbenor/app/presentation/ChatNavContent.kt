/*
 * Renders ChatScreen for a chat destination, passing the nav controller plus the chatId and
 * chatTitle read from the entry's arguments.
 */
package ir.dorbenor.app.presentation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import ir.dorbenor.ticketing.presentation.chat.screen.ChatScreen

@Composable
fun ChatNavContent(
    backStackEntry: NavBackStackEntry,
    navController: NavHostController,
) {
    // Bundle.getInt gives 0 for an absent key, so only a null arguments bundle trips this !!; a
    // missing chatTitle throws.
    val chatId = backStackEntry.arguments?.getInt("chatId")!!
    val chatTitle = backStackEntry.arguments?.getString("chatTitle")!!
    ChatScreen(
        navController = navController,
        chatId = chatId,
        chatTitle = chatTitle,
    )
}
