/*
 * Defines the skeleton that stands in for the home structure while it loads. It draws fixed
 * shimmer shapes in a single column and takes no parameters or state.
 */
package ir.dorbenor.home.presentation.screen.widget.homeStructure

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ir.dorbenor.core.presentation.widget.ShimmerBox
import ir.dorbenor.core.presentation.widget.ShimmerRow

/**
 * Placeholder لودینگ حین دریافت ساختار.
 */
@Composable
internal fun HomeStructureLoadingPlaceholder() {
    // Fills the available width and places a 12 dp gap between each pair of neighbouring shimmer
    // items.
    Column(Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        // Three box and row pairs alternate, giving six shimmer items in all. Adding or removing a
        // pair changes the placeholder's height.
        ShimmerBox()
        ShimmerRow()
        ShimmerBox()
        ShimmerRow()
        ShimmerBox()
        ShimmerRow()
    }
}
