/*
 * Draws one lazy-list item picked by classId: a centered loading indicator for 0, otherwise a
 * fixed-size empty spacer; invoke makes an instance callable like a composable.
 */
package ir.dorbenor.home.presentation.widget.menu

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ir.dorbenor.core.presentation.widget.CustomLoading

class DrawerContentLambda(private val classId: Int) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        when (classId) {
            0 -> Box(Modifier.fillMaxSize(), Alignment.Center) {
                CustomLoading()
            }
            // Every classId besides 0 and 1 gets the 150 dp spacer, and requiredSize keeps that
            // size regardless of incoming constraints.
            1 -> Spacer(Modifier.requiredSize(20.dp))
            else -> Spacer(Modifier.requiredSize(150.dp))
        }
    }
}
