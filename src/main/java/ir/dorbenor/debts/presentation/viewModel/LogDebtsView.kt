/*
 * Sends the debts-view event to the view model's event log repository.
 */
package ir.dorbenor.debts.presentation.viewModel

class LogDebtsView(
    private val model: DebtsViewModel,
) {
    suspend operator fun invoke() {
        model.eventLogRepository.runMethodOfServices(logDebts())
    }
}
