/*
 * Sends the debts-payment event to the view model's event log repository.
 */
package ir.dorbenor.debts.presentation.viewModel

class LogDebtsPayment(
    private val model: DebtsViewModel,
) {
    suspend operator fun invoke() {
        model.eventLogRepository.runMethodOfServices(logDebtsPayment())
    }
}
