/*
 * Wraps a status bar color as a no-argument action that applies it through the Accompanist
 * controller when invoked.
 */
package ir.dorbenor.onBoarding.license.presentation.screen

import androidx.compose.ui.graphics.Color
import com.google.accompanist.systemuicontroller.AndroidSystemUiController

private class StatusBarColorAction(
    private val systemUiController: AndroidSystemUiController,
    private val statusBarColor: Color,
) : () -> Unit {
    override fun invoke() {
        systemUiController.setStatusBarColor(statusBarColor)
    }
}
