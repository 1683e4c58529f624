/*
 * Draws the screen's snackbar host, picking colours by a class id fixed at construction. The host
 * state always comes from the constructor, and the SnackbarHostState passed to invoke is ignored,
 * so the two may differ.
 */
package ir.dorbenor.docBag.presentation.screen.docBag

import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import ir.dorbenor.core.compose.SnackBarColors
import ir.dorbenor.core.theme.LocalColors
import ir.dorbenor.core.presentation.widget.DorbenorSnackBarHost
import ir.dorbenor.core.theme.colorToHex

internal class DocBagContentSnackBarLambda(
    private val snackBarHostState: SnackbarHostState,
    private val classId: Int,
) {
    // Id 1 draws the host in the blue theme colours; every other id uses the default colours.
    @Composable
    operator fun invoke(it: SnackbarHostState) {
        // DocBagScaffoldLambda builds this with id 0, which takes the default-colour branch.
        when (classId) {
            1 -> {
                val success = snackBarHostState
                // Both colours are read from LocalColors during composition and converted with
                // colorToHex, so they follow the current theme on recomposition.
                DorbenorSnackBarHost(
                    hostState = success,
                    colors = SnackBarColors(
                        background = colorToHex(LocalColors.current.iBlueDark),
                        content = colorToHex(LocalColors.current.iBlueLightest)
                    )
                )
            }

            else -> DorbenorSnackBarHost(hostState = snackBarHostState)
        }
    }
}
