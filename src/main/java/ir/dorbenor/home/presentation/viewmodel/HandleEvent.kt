/*
 * Routes home events: dialog-status updates and tile clicks run in new coroutines on
 * viewModelScope, opening the bottom sheet runs inline, and all other events are ignored.
 */
package ir.dorbenor.home.presentation.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal suspend fun HomeViewModel.handleEvent(event: HomeContract.Event) {
    when (event) {
        is HomeContract.Event.UpdateDorbenorDialogStatus -> {
            // Launched, so handleEvent returns without waiting for the update.
            viewModelScope.launch {
                updateDialogStatus(event.id)
            }
        }

        is HomeContract.Event.OnHomeTileClicked -> {
            viewModelScope.launch {
                onHomeTileClicked(event.tile)
            }
        }

        is HomeContract.Event.OnOpenMainBottomSheet -> openMainBottomSheet(event.sheetType)
        else -> {}
    }
}
