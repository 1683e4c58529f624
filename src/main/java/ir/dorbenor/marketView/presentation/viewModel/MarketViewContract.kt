package ir.dorbenor.marketView.presentation.viewModel

import ir.dorbenor.marketView.presentation.model.MarketViewResponse
import kotlinx.collections.immutable.persistentListOf

/** What the market view shows: the models' prices, and whether a fetch is running. */
interface MarketViewContract {
    data class State(
        val marketViewResponse: MarketViewResponse,
        val loading: Boolean,
    ) {
        companion object {
            val EMPTY = State(MarketViewResponse(persistentListOf<Any>()), false)
        }
    }
}
