/*
 * Shows an API error alert via the view model's alert use case; body may be null.
 */
package ir.dorbenor.debts.presentation.viewModel

import ir.dorbenor.core.domain.entity.ApiErrorBody

class ShowConfirmErrorAlert(
    private val model: DebtsViewModel,
) {
    suspend operator fun invoke(body: ApiErrorBody?) {
        model.showAlertUseCase.apiErrorAlert(body)
    }
}
