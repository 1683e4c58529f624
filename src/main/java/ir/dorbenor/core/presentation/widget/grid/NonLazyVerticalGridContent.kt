/*
 * Lays out a list as a grid with a fixed number of equal-width columns. It is not lazy, so every
 * item is composed at once. invoke works out the row count, then fills each Row's cells in
 * row-major order and pads the last row with empty weighted boxes. A spacer of verticalSpacing
 * follows every row, including the last one.
 */
package ir.dorbenor.core.presentation.widget.grid

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import kotlinx.collections.immutable.ImmutableList

class NonLazyVerticalGridContent<T>(
    private val modifier: Modifier,
    private val data: ImmutableList<T>,
    private val columns: Int,
    private val horizontalSpacing: Dp,
    private val verticalSpacing: Dp,
    private val itemContent: @Composable (T) -> Unit,
){
    @Composable
    operator fun invoke() {
        val totalItems = data.size
        // Round up so a partly filled last row is still shown
        val rows = (totalItems / columns) + if (totalItems % columns > 0) 1 else 0

        Column(
            modifier = modifier
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            for (row in 0 until rows) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(horizontalSpacing),
                    verticalAlignment = Alignment.Top
                ) {
                    for (column in 0 until columns) {
                        // With 3 columns, row 2 and column 0 give index 6, the seventh item.
                        val index = row * columns + column
                        if (index < totalItems) {
                            // weight(1f) splits the width left after spacing evenly across the
                            // cells.
                            Column(
                                modifier = Modifier.weight(1f),
                                horizontalAlignment = Alignment.CenterHorizontally
                            ) {
                                itemContent(data[index])
                            }
                        } else {
                            // Empty cell keeps the remaining items at the same width
                            Box(modifier = Modifier.weight(1f))
                        }
                    }
                }
                Spacer(modifier = Modifier.height(verticalSpacing))
            }
        }
    }
}
