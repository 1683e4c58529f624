/*
 * A composable function object that, when invoked, calls TitleBox with its stored title and
 * description.
 */
package ir.dorbenor.carwash.presentation.component

import androidx.compose.runtime.Composable

internal class TitleBoxInvoker(val title: String, val description: String) : @Composable () -> Unit {
    @Composable
    override operator fun invoke() {
        TitleBox(title, description)
    }
}
