/*
 * Returns a callback that goes up one level in navigation and then hides the soft keyboard; a null
 * keyboard controller only skips the hiding.
 */
package ir.dorbenor.profile.presentation.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.navigation.NavController

@Composable
internal fun ProfileNavigateBackAction(
        navController: NavController,
        keyboard: SoftwareKeyboardController?,
    ): () -> Unit = {
            navController.navigateUp()
            keyboard?.hide()
        }
