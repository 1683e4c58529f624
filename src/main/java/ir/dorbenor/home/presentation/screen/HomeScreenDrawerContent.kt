package ir.dorbenor.home.presentation.screen

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import ir.dorbenor.home.domain.entity.DrawerData
import ir.dorbenor.home.presentation.viewmodel.HomeUiState
import ir.dorbenor.home.presentation.widget.DrawerContent

/**
 * Drawer slot for the home scaffold, built from the shared UI state and two suspend click
 * callbacks.
 */
internal class HomeScreenDrawerContent(
    private val uiState: State<HomeUiState>,
    private val onDrawerItemPressed: suspend (item: DrawerData) -> Unit,
    private val onIncreaseBalancePressed: suspend () -> Unit
) : @Composable ColumnScope.() -> Unit {
    @Composable
    override fun invoke(scope: ColumnScope) {
        // Items and profile are read from the same state, so a change to either recomposes the
        // drawer.
        DrawerContent(
            drawerDatas = uiState.value.drawerItems,
            profile = uiState.value.profile,
            onDrawerItemPressed = onDrawerItemPressed,
            onIncreaseBalancePressed = onIncreaseBalancePressed
        )
    }
}
