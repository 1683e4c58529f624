package ir.dorbenor.debts.presentation.viewModel

import ir.dorbenor.core.domain.entity.car.CarDebt
import kotlinx.coroutines.flow.collectLatest

class FetchDebtCollector(
    private val model: DebtsViewModel,
    private val debt: CarDebt,
) {
    suspend operator fun invoke() {
        // Throws if carsInfo.first is null. collectLatest cancels handling of an emission as soon
        // as a newer one arrives.
        model.debtsRepository
            .fetchDebt(
                debt.type,
                // The saved token is only sent along for police penalties.
                model.savedStateHandle
                    .get<String>("secret")
                    .takeIf { !it.isNullOrEmpty() && debt.type == "POLICE_PENALTY" },
                model._uiState.value.carsInfo.first!!.id,
            ).collectLatest { model.applyDebtResult(debt, it) }
    }
}
