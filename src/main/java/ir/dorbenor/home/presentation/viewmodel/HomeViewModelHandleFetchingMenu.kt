package ir.dorbenor.home.presentation.viewmodel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * menuJob always holds the latest launch, so a repeated call supersedes any earlier fetch still
 * running.
 */
internal fun HomeViewModel.handleFetchingMenu(scope: CoroutineScope, showLoading: Boolean) {
    // Cancel the previous menu job if it exists and is active
    if (menuJob?.isActive == true) {
        menuJob?.cancel()
    }
    // Launch a new coroutine to fetch the menu on IO dispatcher
    menuJob =
        scope.launch(ioDispatcher) {
            fetchMenu(showLoading)
        }
}
