/*
 * Holds grid settings and, when invoked in a composition, draws NonLazyVerticalGrid with them,
 * adding no logic of its own.
 */
package ir.dorbenor.core.presentation.widget.grid

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import kotlinx.collections.immutable.ImmutableList

class NonLazyVerticalGridCall<T>(
    private val modifier: Modifier,
    private val columns: Int,
    private val data: ImmutableList<T>,
    private val verticalSpacing: Dp,
    private val horizontalSpacing: Dp,
    private val itemContent: @Composable (T) -> Unit
) {
    @Composable
    operator fun invoke() {
        // The order here is columns, data, vertical spacing, then horizontal spacing.
        // NonLazyVerticalGridContent's constructor takes data before columns and horizontal
        // spacing before vertical.
        NonLazyVerticalGrid(
            modifier,
            columns,
            data,
            verticalSpacing,
            horizontalSpacing,
            itemContent
        )
    }
}
