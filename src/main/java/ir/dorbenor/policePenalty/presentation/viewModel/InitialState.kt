package ir.dorbenor.policePenalty.presentation.viewModel

/** Whether the inquiry constants are still loading, or failed to load. */
data class InitialState(
    val loading: Boolean = false,
    val hasError: Boolean = false,
)
