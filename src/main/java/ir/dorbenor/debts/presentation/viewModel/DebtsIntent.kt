package ir.dorbenor.debts.presentation.viewModel

/** What the debts screen asks of DebtsViewModel.handleIntent. */
sealed interface DebtsIntent {
    /** Pay the selected debts: open their invoice through the given navigation. */
    data class OnNavigateToPaymentScreen(val onNavigateToScreen: (String) -> Unit) : DebtsIntent
}
