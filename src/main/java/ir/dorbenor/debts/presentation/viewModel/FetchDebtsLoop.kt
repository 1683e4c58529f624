/*
 * Resets every debt entry to Loading and clears all invoices, then launches one fetch per selected
 * debt type of the current car in the given scope, optionally showing the refresh indicator
 * meanwhile.
 */
package ir.dorbenor.debts.presentation.viewModel

import ir.dorbenor.core.domain.UiState
import ir.dorbenor.debts.presentation.model.DebtState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class FetchDebtsLoop(
    private val model: DebtsViewModel,
    private val isReloading: Boolean,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        if (isReloading) {
            model.setSwipeToRefreshVisible(true)
        }
        // Map keys stay, so each debt type keeps its slot until its own fetch result arrives.
        model._uiState.emit(
            model._uiState.value.copy(
                debtsMap =
                    model._uiState.value.debtsMap
                        .mapValues { DebtState(it.value.type, UiState.Loading) },
                invoicesMap =
                    model._uiState.value.invoicesMap
                        .mapValues { emptySet() },
            ),
        )
        // Without filter types every debt is fetched, otherwise only the filtered ones.
        model._uiState.value.carsInfo.first?.debts?.forEach {
            if (model.filterTypes == null ||
                model.filterTypes.isEmpty() ||
                model.filterTypes.contains(it.type)
            ) {
                // Launched, not awaited, so this method returns before the fetches finish.
                scope.launch {
                    FetchDebtCollector(model, it).invoke()
                }
            }
        }
        if (isReloading) {
            // The indicator hides after a fixed one-second delay, not when the fetches complete.
            delay(1000)
            model.setSwipeToRefreshVisible(false)
        }
    }
}
