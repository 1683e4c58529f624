/*
 * Builds HistoryViewModel over the real use case, repository and remote data source on
 * DebtsBackend, then drives it with HistoryContract events. State comes from the state flow once
 * loading ends. Navigation leaves through the separate effect flow. Each wait has a twenty-second
 * limit.
 */
package ir.dorbenor.history

import ir.dorbenor.BackendTest
import ir.dorbenor.debts.DebtsBackend
import ir.dorbenor.history.data.dataSource.remote.HistoryApi
import ir.dorbenor.history.data.dataSource.remote.HistoryRemoteDataSourceImpl
import ir.dorbenor.history.data.repository.HistoryRepositoryImpl
import ir.dorbenor.history.domain.useCase.GetHistoryItemsUseCase
import ir.dorbenor.history.presentation.model.HistoryTabItemUiModel
import ir.dorbenor.history.presentation.viewModel.HistoryContract
import ir.dorbenor.history.presentation.viewModel.HistoryViewModel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Test

/** The payment and inquiry history (history job): tabs with sub-items, and picking a sub-item. */
class HistoryViewModelTest : BackendTest<DebtsBackend>(DebtsBackend(), UnconfinedTestDispatcher()) {
    @Test
    fun loadsTheTabsMovesTheSubItemOfTheSelectedTabOnlyAndHandsOnNavigation() = runBlocking {
        val viewModel = HistoryViewModel(
            GetHistoryItemsUseCase(HistoryRepositoryImpl(HistoryRemoteDataSourceImpl(backend.retrofit.create(HistoryApi::class.java))))
        )
        // Loading has ended once isLoading turns false. The tab keys and the route targets of the
        // first tab's sub-items come from the backend.
        val tabs = withTimeout(20_000) { viewModel.state.first { !it.isLoading } }.tabs
        assertEquals(listOf("payments", "inquiries", "support"), tabs.map { it.key })
        assertEquals(listOf("Transactions", "clearance"), tabs[0].subItems!!.map { (it as HistoryTabItemUiModel).routeTarget })

        viewModel.event(HistoryContract.Event.SetSelectedTabIndex(0))
        viewModel.event(HistoryContract.Event.SetSelectedSubItemIndex(1))
        // Each tab keeps its own selectedSubItemIndex: choosing 1 on tab 0 leaves tab 1 at 0.
        val after = withTimeout(20_000) { viewModel.state.first { it.tabs[0].selectedSubItemIndex == 1 } }
        assertEquals(0, after.tabs[1].selectedSubItemIndex)

        viewModel.event(HistoryContract.Event.OnNavigateToScreen("clearance"))
        // Navigation is emitted as an effect carrying the same route, not written into state.
        assertEquals(HistoryContract.Effect.NavigateToScreen("clearance"), withTimeout(20_000) { viewModel.effect.first() })
    }
}
