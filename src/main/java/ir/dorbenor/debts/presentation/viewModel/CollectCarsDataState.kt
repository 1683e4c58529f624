/*
 * Seeds the debt screen state from a current car and a cars result, then starts fetching debts.
 * Each debt type on the loaded cars gets a fresh DebtState and an empty invoice set. The stored
 * current car is first passed through updateCarDebtsListWithPolicePenalty.
 */
package ir.dorbenor.debts.presentation.viewModel

import androidx.lifecycle.viewModelScope
import ir.dorbenor.core.domain.DataResult
import ir.dorbenor.core.domain.entity.car.Car
import ir.dorbenor.debts.presentation.model.DebtState
import kotlinx.coroutines.launch

internal suspend fun DebtsViewModel.handleCarsData(resultPair: Pair<Car?, DataResult<List<Car>>?>) {
    val currentCar = resultPair.first
    val carsResult = resultPair.second

    val initialDebts = mutableMapOf<String, DebtState>()
    val initialInvoices = mutableMapOf<String, Set<String>>()

    // A null or non-Success result leaves both maps empty, replacing any earlier entries, and debt
    // types repeated across cars collapse into one key.
    if (carsResult is DataResult.Success) {
        carsResult.value.forEach { car ->
            val updatedCar = updateCarDebtsListWithPolicePenalty(car)
            updatedCar?.debts?.forEach { carDebt ->
                initialDebts[carDebt.type] = DebtState(type = carDebt.type)
                initialInvoices[carDebt.type] = emptySet()
            }
        }
    }

    val updatedCurrentCar = updateCarDebtsListWithPolicePenalty(currentCar)
    val initialPair = resultPair.copy(first = updatedCurrentCar)
    // This must be emitted before the fetch starts, because applyDebtResult only updates keys
    // already present in these maps.
    _uiState.emit(
        _uiState.value.copy(
            carsInfo = initialPair,
            debtsMap = initialDebts,
            invoicesMap = initialInvoices,
        ),
    )

    viewModelScope.launch(ioDispatcher) {
        launchFetchDebts()
    }
}
