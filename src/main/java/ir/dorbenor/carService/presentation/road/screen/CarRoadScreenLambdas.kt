/*
 * Two composable rows for a lazy list: one emits a 150 dp spacer together with the shared loading
 * indicator, and the other is only a 120 dp blank gap.
 */
package ir.dorbenor.carService.presentation.road.screen

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ir.dorbenor.core.presentation.widget.CustomLoading

@Composable
fun LazyItemScope.CarRoadLoadingItem() {
    Spacer(
        Modifier.height(150.dp)
    )
    CustomLoading()
}

@Composable
fun LazyItemScope.CarRoadSpacerItem() {
    Spacer(Modifier.height(120.dp))
}
