/*
 * Runs the view model's initial setup and returns its result.
 */
package ir.dorbenor.debts.presentation.viewModel

class InitialSetupCall(
    private val model: DebtsViewModel,
) {
    suspend operator fun invoke() = model.initialSetup()
}
