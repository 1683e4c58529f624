/*
 * Shows a sign-out confirmation dialog while the caller's flag is set. Confirming runs the view
 * model's logout. In its completion callback, it hides the dialog and navigates to Signup with the
 * back stack cleared.
 */
package ir.dorbenor.logout.presentation.widget

import androidx.compose.material.AlertDialog
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import ir.dorbenor.logout.presentation.viewModel.LogoutViewModel
import kotlinx.coroutines.launch

/**
 * Asks before signing out. Confirming wipes the session and opens sign-up with nothing behind it.
 */
@Composable
fun LogoutSheet(
    navController: NavController,
    isLogoutSheetVisible: Boolean,
    onHideLogoutSheet: () -> Unit,
    viewModel: LogoutViewModel = hiltViewModel(),
) {
    // Returning early composes nothing, so hiding removes the dialog and drops its remembered
    // scope.
    if (!isLogoutSheetVisible) return
    val context = LocalContext.current
    val coroutineScope = rememberCoroutineScope()
    AlertDialog(
        onDismissRequest = onHideLogoutSheet,
        text = { Text("از حساب کاربری خود خارج می\u200cشوید؟") },
        confirmButton = {
            TextButton(onClick = {
                coroutineScope.launch {
                    viewModel.logout(context) {
                        onHideLogoutSheet()
                        // popUpTo(0) with inclusive pops every destination, so back can't return
                        // to the signed-in screens.
                        navController.navigate("Signup") { popUpTo(0) { inclusive = true } }
                    }
                }
            }) { Text("خروج") }
        },
        dismissButton = { TextButton(onClick = onHideLogoutSheet) { Text("انصراف") } },
    )
}
