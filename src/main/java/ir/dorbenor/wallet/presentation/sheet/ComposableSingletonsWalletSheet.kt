/*
 * Holds two composable lambdas, kept as object fields so each instance is reused, that draw the
 * filled Add and Remove icons with fixed content descriptions.
 */
package ir.dorbenor.wallet.presentation.sheet

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Remove
import androidx.compose.runtime.Composable

internal object ComposableSingletonsWalletSheetKt {

    val lambda1: @Composable () -> Unit = {
        Icon(Icons.Filled.Add, contentDescription = "Add")
    }

    val lambda2: @Composable () -> Unit = {
        Icon(Icons.Filled.Remove, contentDescription = "minus")
    }
}
