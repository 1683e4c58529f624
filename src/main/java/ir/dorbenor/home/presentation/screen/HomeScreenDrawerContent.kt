package ir.dorbenor.home.presentation.screen

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import ir.dorbenor.home.domain.entity.DrawerData
import ir.dorbenor.core.domain.entity.Profile
import ir.dorbenor.home.presentation.viewmodel.HomeContract
import ir.dorbenor.home.presentation.widget.DrawerContent

/**
 * Drawer slot for the home scaffold, built from the shared UI state and two suspend click
 * callbacks.
 */
internal class HomeScreenDrawerContent(
    private val uiState: State<HomeContract.State>,
    private val profile: Profile?,
    private val onDrawerItemPressed: suspend (item: DrawerData) -> Unit,
    private val onIncreaseBalancePressed: suspend () -> Unit
) {
    @Composable
    operator fun invoke(scope: ColumnScope) {
        // Items are read from the state and the profile from the profile repository, so a change to
        // either recomposes the drawer.
        DrawerContent(
            drawerItems = uiState.value.drawerMenu.drawerItems,
            profile = profile,
            onDrawerItemPressed = onDrawerItemPressed,
            onIncreaseBalancePressed = onIncreaseBalancePressed
        )
    }
}
