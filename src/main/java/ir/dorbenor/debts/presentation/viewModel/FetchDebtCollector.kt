package ir.dorbenor.debts.presentation.viewModel

import ir.dorbenor.core.domain.entity.car.CarDebt
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/** The debt types' fetches run side by side: their results are applied one at a time. */
private val applyResultLock = Mutex()

class FetchDebtCollector(
    private val model: DebtsViewModel,
    private val debt: CarDebt,
) {
    suspend operator fun invoke() {
        // Throws if carsInfo.first is null. collectLatest cancels handling of an emission as soon
        // as a newer one arrives. Results are applied one at a time, so one
        // type's read-copy-emit of the state does not overwrite another's.
        model.debtsRepository
            .fetchDebt(
                debt.type,
                // The saved token is only sent along for police penalties.
                model.savedStateHandle
                    .get<String>("secret")
                    .takeIf { !it.isNullOrEmpty() && debt.type == "POLICE_PENALTY" },
                model._uiState.value.carsInfo.first!!.id,
            ).collectLatest { applyResultLock.withLock { model.applyDebtResult(debt, it) } }
    }
}
