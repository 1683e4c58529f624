/*
 * Runs the market view use case against the test backend and checks the mapped items, whose prices
 * and percentages come out in Persian digits. Once the backend is shut down, the same flow emits a
 * failed Result rather than throwing.
 */
package ir.dorbenor.places

import ir.dorbenor.marketView.data.dataSource.MarketViewApi
import ir.dorbenor.marketView.data.dataSource.MarketViewRemoteDataSourceImpl
import ir.dorbenor.marketView.data.repository.MarketViewRepositoryImpl
import ir.dorbenor.marketView.domain.usecase.FetchMarketViewUseCase
import ir.dorbenor.marketView.presentation.mapper.MarketViewMapper
import ir.dorbenor.marketView.presentation.model.MarketViewItemModel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** The car market view: each model's price and its change. */
class MarketViewTest {
    @Test
    fun showsEachModelsPriceAndChangeAndFailsWithoutTheServer() = runBlocking {
        val backend = PlacesBackend()
        val api = backend.retrofit.create(MarketViewApi::class.java)
        val useCase = FetchMarketViewUseCase(MarketViewRepositoryImpl(MarketViewRemoteDataSourceImpl(api)), MarketViewMapper())

        val items = useCase().first().getOrThrow().results.map { it as MarketViewItemModel }
        assertEquals(listOf("دنا پلاس", "شاهین جی"), items.map { it.model })
        assertEquals("+۳٪", items[0].percentageDetails.priceChangePercentage)
        assertEquals("۸۲۰,۰۰۰,۰۰۰", items[1].priceFormatted)

        // Shutting down here, not in a teardown, lets the second call reuse the same use case and
        // find no server answering.
        backend.shutdown()
        assertTrue(useCase().first().isFailure)
    }
}
