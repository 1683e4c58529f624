package ir.dorbenor.debtsShortcut.presentation.screen

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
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
        // Restarts on any carId or license change, but the view model ignores calls whose license
        // matches the current one.
        viewModel.initWithCarData(carId, license)
    }
}
