/*
 * Shows a horizontally scrolling row of debt shortcut items for one car, drawn from the view
 * model's uiState. Each time carId or license changes, the view model is asked to load that car's
 * data, and scroll activity is passed to carHomeDebtsShortcutScrollCheck with the callback.
 * Tapping an item navigates with no drawer item or bottom tab, only a DebtType built from the
 * item's type.
 */
package ir.dorbenor.debtsShortcut.presentation.screen

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import ir.dorbenor.debtsShortcut.presentation.component.CarHomeDebtItem
import ir.dorbenor.debtsShortcut.presentation.component.carHomeDebtsShortcutScrollCheck
import ir.dorbenor.debtsShortcut.presentation.model.HomeDebtShortcutUiModel
import ir.dorbenor.debtsShortcut.presentation.viewmodel.DebtsShortcutViewModel

@Composable
fun DebtsShortcutScreen(
    viewModel: DebtsShortcutViewModel,
    carId: Int,
    license: String,
    onNavigateToRouteTarget: (
        DrawerItemId?,
        BottomNavigationTab?,
        DebtType?
    ) -> Unit,
    carDebtsShortcutIsScrolled: () -> Unit,
) {
    // Reload the shortcut list whenever the selected car changes
    LaunchedEffect(carId, license) {
        viewModel.initWithCarData(carId, license)
    }
    val state by viewModel.uiState.collectAsState()
    val horizontalListState = rememberScrollState()
    // Keyed on isScrollInProgress, so the check runs again both when a scroll starts and when it
    // stops.
    LaunchedEffect(horizontalListState.isScrollInProgress) {
        carHomeDebtsShortcutScrollCheck(horizontalListState, carDebtsShortcutIsScrolled)
    }
    Row(modifier = Modifier.horizontalScroll(horizontalListState)) {
        state.debtsList.forEach { item ->
            val debt = item as HomeDebtShortcutUiModel
            CarHomeDebtItem(debt) { onNavigateToRouteTarget(null, null, DebtType(debt.type)) }
        }
    }
}
