package ir.dorbenor.history

import ir.dorbenor.debts.DebtsBackend
import ir.dorbenor.history.data.dataSource.remote.HistoryApi
import ir.dorbenor.history.data.dataSource.remote.HistoryRemoteDataSourceImpl
import ir.dorbenor.history.data.repository.HistoryRepositoryImpl
import ir.dorbenor.history.domain.useCase.GetHistoryItemsUseCase
import ir.dorbenor.history.presentation.model.HistoryTabItemUiModel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test

/** The payment and inquiry history tabs (history job), with their sub-items. */
class HistoryRepositoryTest {
    private val backend = DebtsBackend()

    @After
    fun tearDown() = backend.shutdown()

    @Test
    fun mapsTheTabsAndTheirSubItems() = runBlocking {
        val useCase = GetHistoryItemsUseCase(HistoryRepositoryImpl(HistoryRemoteDataSourceImpl(backend.retrofit.create(HistoryApi::class.java))))
        val tabs = useCase.fetchHistoryTabList().getOrThrow()
        assertEquals(listOf("payments", "inquiries", "support"), tabs.map { it.key })
        val sub = tabs[0].subItems!!.map { (it as HistoryTabItemUiModel).routeTarget }
        assertEquals(listOf("Transactions", "clearance"), sub)
        assertEquals("Dial", tabs[2].routeType)
    }
}
