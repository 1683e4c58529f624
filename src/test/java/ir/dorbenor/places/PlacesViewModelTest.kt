package ir.dorbenor.places

import android.os.Looper
import ir.dorbenor.magazine.data.remote.MagazineApi
import ir.dorbenor.magazine.data.remote.MagazineRemoteDataSourceImpl
import ir.dorbenor.magazine.data.repository.MagazineRepositoryImpl
import ir.dorbenor.magazine.domain.usecase.FetchArticlesUseCase
import ir.dorbenor.magazine.domain.usecase.GetArticleDetailsUseCase
import ir.dorbenor.magazine.presentation.viewmodel.selectcategories.SelectCategoriesContract
import ir.dorbenor.magazine.presentation.viewmodel.selectcategories.SelectCategoriesViewModel
import ir.dorbenor.marketView.data.dataSource.MarketViewApi
import ir.dorbenor.marketView.data.dataSource.MarketViewRemoteDataSourceImpl
import ir.dorbenor.marketView.data.repository.MarketViewRepositoryImpl
import ir.dorbenor.marketView.domain.usecase.FetchMarketViewUseCase
import ir.dorbenor.marketView.presentation.mapper.MarketViewMapper
import ir.dorbenor.marketView.presentation.viewModel.MarketViewViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The magazine category choice and the market view, through their view models as the Hilt component builds them. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PlacesViewModelTest {
    private val backend = PlacesBackend()

    @After
    fun tearDown() = backend.shutdown()

    /** Runs the main looper, where viewModelScope works, until the condition holds. */
    private fun awaitMain(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assert(condition())
    }

    @Test
    fun confirmedCategoriesAreSubscribedAndClosePage() {
        val api = backend.retrofit.create(MagazineApi::class.java)
        val repository = MagazineRepositoryImpl(api, MagazineRemoteDataSourceImpl(api))
        val viewModel = SelectCategoriesViewModel(FetchArticlesUseCase(repository), FetchArticlesUseCase(repository))
        awaitMain { !viewModel.state.value.isLoading }
        assertEquals(3, viewModel.state.value.allCategories.data.size)

        var effect: SelectCategoriesContract.Effect? = null
        CoroutineScope(Dispatchers.Main).launch { effect = viewModel.effect.first() }
        listOf("2", "3", "1", "1").forEach { viewModel.event(SelectCategoriesContract.Event.OnClickCategory(it)) }
        awaitMain { viewModel.state.value.selectedCategoryIds == setOf("2", "3") }
        viewModel.event(SelectCategoriesContract.Event.OnConfirmSelectedCategories)
        awaitMain { effect != null }
        assertEquals(SelectCategoriesContract.Effect.ClosePage, effect)
        assertEquals(listOf("2", "3"), runBlocking { GetArticleDetailsUseCase(repository)().getOrThrow().data.map { it.id } })
    }

    @Test
    fun theMarketViewLoadsTheModels() {
        val api = backend.retrofit.create(MarketViewApi::class.java)
        val viewModel = MarketViewViewModel(FetchMarketViewUseCase(MarketViewRepositoryImpl(MarketViewRemoteDataSourceImpl(api)), MarketViewMapper()))
        awaitMain { viewModel.state.value.marketViewResponse.results.size == 2 }
        assertFalse(viewModel.state.value.loading)
    }
}
