/*
 * Asks the view model for a penalty image, with null for both arguments.
 */
package ir.dorbenor.debts.presentation.viewModel

class FetchPenaltyImageCall(
    private val model: DebtsViewModel,
) {
    suspend operator fun invoke() =
        model.fetchPenaltyImage(
            null,
            null,
        )
}
