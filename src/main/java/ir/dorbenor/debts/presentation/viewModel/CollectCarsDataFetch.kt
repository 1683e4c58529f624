/*
 * Starts a debt fetch by calling fetchDebts with false.
 */
package ir.dorbenor.debts.presentation.viewModel

internal fun DebtsViewModel.launchFetchDebts() {
    fetchDebts(false)
}
