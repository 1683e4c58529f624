/*
 * Exposes initialSetup as a suspend extension and returns whatever it returns.
 */
package ir.dorbenor.debts.presentation.viewModel

internal suspend fun DebtsViewModel.runInitialSetup() = initialSetup()
