/*
 * Holds one grid item content, kept as a single shared lambda instance, which draws an empty 40 dp
 * spacer.
 */
package ir.dorbenor.calendar.presentation.screen

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal object ComposableSingletonsCalendarContentKt {
    internal val lambda1: @Composable() (LazyGridItemScope.() -> Unit) = {
        Spacer(modifier = Modifier.requiredSize(40.dp))
        
    }
}
