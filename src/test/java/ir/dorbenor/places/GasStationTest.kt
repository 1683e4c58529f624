/*
 * Checks the gas station feature against PlacesBackend's server and a DataStore on Robolectric's
 * application context. It covers paging the station list, voting, station details, live reports,
 * the chosen city, the intro flag, and GasStationViewModel's loading state. Repository calls and
 * use cases are read directly with first(). The view model test instead lets the main looper run
 * for a while before reading state. tearDown clears the stored preferences and stops the server,
 * so a stored city or intro flag does not carry into the next test.
 */
package ir.dorbenor.places

import android.os.Looper
import androidx.paging.PagingSource
import androidx.test.core.app.ApplicationProvider
import ir.dorbenor.core.data.DataStoreManager
import ir.dorbenor.core.data.datastore.DataStoreRepositoryImpl
import ir.dorbenor.core.presentation.util.MoshiConvertor
import ir.dorbenor.eventLog
import ir.dorbenor.gasstation.data.dataSource.remote.GasStationApi
import ir.dorbenor.gasstation.data.dataSource.remote.GasStationRemoteDataSourceImpl
import ir.dorbenor.gasstation.data.model.GasStationDto
import ir.dorbenor.gasstation.data.model.ReportGasStation
import ir.dorbenor.gasstation.data.repository.GasStationRepositoryImpl
import ir.dorbenor.gasstation.domain.usecase.GetGasStationDetailsUseCase
import ir.dorbenor.gasstation.domain.usecase.GetLiveVotesUseCase
import ir.dorbenor.gasstation.domain.usecase.VoteGasStationUseCase
import ir.dorbenor.gasstation.domain.usecase.cityselection.GetGasStationCitiesUseCase
import ir.dorbenor.gasstation.domain.usecase.cityselection.GetSelectedGasStationCityUseCase
import ir.dorbenor.gasstation.domain.usecase.cityselection.StoreSelectedGasStationCityUseCase
import ir.dorbenor.gasstation.domain.usecase.intro.CheckIsIntroPageShownUseCase
import ir.dorbenor.gasstation.domain.usecase.intro.StoreIntroPageStatusUseCase
import ir.dorbenor.gasstation.domain.usecase.stationslist.GetGasStationsParams
import ir.dorbenor.gasstation.domain.usecase.stationslist.GetSuperStationsUseCase
import ir.dorbenor.gasstation.presentation.model.GasStationMode
import ir.dorbenor.gasstation.presentation.viewmodel.GasStationContract
import ir.dorbenor.gasstation.presentation.viewmodel.GasStationViewModel
import java.time.Duration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.HttpException

/** Gas stations: list, detail and vote, live reports, city and intro page. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class GasStationTest {
    /**
     * Not a BackendTest: the backend is made here and stopped in tearDown.
     */
    private val backend = PlacesBackend()
    private val api = backend.retrofit.create(GasStationApi::class.java)
    private val repository = GasStationRepositoryImpl(GasStationRemoteDataSourceImpl(api), api)
    /**
     * The data store lives on the Robolectric application context, and prefs and the city and
     * intro use cases read and write through it.
     */
    private val dataStore = DataStoreManager(ApplicationProvider.getApplicationContext())
    private val prefs = DataStoreRepositoryImpl(dataStore)
    /**
     * Encodes and decodes the stored city with the backend's Moshi.
     */
    private val moshiConvertor = MoshiConvertor(backend.moshi)

    @After
    fun tearDown() {
        runBlocking { dataStore.clearPrefs() }
        backend.shutdown()
    }

    /**
     * Loads one page with a Refresh at the given key, null for the first page, and casts to Page,
     * so an Error result fails the test.
     */
    private suspend fun page(params: GetGasStationsParams, key: Int? = null) =
        repository.getGasStationsPagingSource(params).load(PagingSource.LoadParams.Refresh(key, 15, false))
            as PagingSource.LoadResult.Page<Int, GasStationDto>

    @Test
    fun listsTheCitysStationsPageByPageNearestFirstAndFiltersSuperPetrol() = runBlocking {
        // City 1 with a location gives nearest first: 603, then 602, with no previous page and
        // page 2 next. Although 15 are asked for, the first page stops at two.
        val first = page(GetGasStationsParams(1, "", false, 35.80, 51.43))
        assertEquals(listOf("603", "602"), first.data.map { it.id })
        assertNull(first.prevKey)
        assertEquals(2, first.nextKey)
        // Page 2 holds the last station, 601, and ends the list.
        val second = page(GetGasStationsParams(1, "", false, 35.80, 51.43), 2)
        assertEquals(listOf("601"), second.data.map { it.id })
        assertNull(second.nextKey)

        // Filtering on super petrol without a location keeps 601 and 603, in that order. With no
        // location given, distanceText is null.
        val superOnly = page(GetGasStationsParams(1, "", true, null, null))
        assertEquals(listOf("601", "603"), superOnly.data.map { it.asDomain().id })
        assertNull(superOnly.data[0].distanceText)

        // A text search passes 0 as the first value and finds only 604.
        val searched = page(GetGasStationsParams(0, "نقش", false, null, null))
        assertEquals(listOf("604"), searched.data.map { it.id })
    }

    @Test
    fun votingShowsTheServersMessageAndReachesTheDetailAndTheLiveReports() = runBlocking {
        // A vote for 602 returns the server's message and its background color as a hex string
        // without a leading #.
        val message = VoteGasStationUseCase(repository)("602", ReportGasStation(true)).first().getOrThrow()
        assertEquals("گزارش شما ثبت شد. ممنون!", message.message)
        assertEquals("01CC6E", message.messageBackgroundColor)

        // The detail is read after the vote in the same test: its probability text ends with 100٪,
        // and it has two detail rows.
        val detail = GetGasStationDetailsUseCase(repository)("602").first().getOrThrow()
        assertEquals("جایگاه ونک", detail.titleText)
        assertTrue(detail.probabilityText.endsWith("100٪"))
        assertEquals(2, detail.detail.size)

        // The live reports hold one entry, the vote just cast, led by the station's title.
        val live = GetLiveVotesUseCase(repository)().first().getOrThrow()
        assertEquals(1, live.size)
        assertTrue(live[0].startsWith("جایگاه ونک: بنزین سوپر دارد"))
    }

    @Test
    fun anUnknownStationOrAFailedCallArrivesAsAFailure() = runBlocking {
        val unknown = GetGasStationDetailsUseCase(repository)("999").first()
        assertEquals(404, (unknown.exceptionOrNull() as HttpException).code())

        // The paging source is made while the server runs and loaded after it stops, which gives
        // LoadResult.Error; a vote likewise ends as a failed Result.
        val page = repository.getGasStationsPagingSource(GetGasStationsParams(1, "", false, null, null))
        backend.shutdown()
        assertTrue(page.load(PagingSource.LoadParams.Refresh(null, 15, false)) is PagingSource.LoadResult.Error)
        assertTrue(VoteGasStationUseCase(repository)("601", ReportGasStation(false)).first().isFailure)
    }

    @Test
    fun theChosenCityIsStoredAndReadBack() = runBlocking {
        // The server's two cities, in the order it sends them.
        val cities = GetGasStationCitiesUseCase(repository)().first().getOrThrow()
        assertEquals(listOf("تهران", "اصفهان"), cities.map { it.name })

        val selected = GetSelectedGasStationCityUseCase(prefs, moshiConvertor)
        // Nothing is stored at first, so the selected city reads as null.
        assertNull(selected().first())
        // Storing the second city succeeds, and after the round trip through JSON it reads back
        // equal.
        assertTrue(StoreSelectedGasStationCityUseCase(prefs, moshiConvertor)(cities[1]).isSuccess)
        assertEquals(cities[1], selected().first())
    }

    @Test
    fun theIntroPageCountsAsShownOnceStored() = runBlocking {
        val shown = CheckIsIntroPageShownUseCase(prefs)
        // The intro flag reads false until true is stored.
        assertFalse(shown().first())
        assertTrue(StoreIntroPageStatusUseCase(prefs)(true).isSuccess)
        assertTrue(shown().first())
    }

    @Test
    fun switchingTabsWithAnEmptySearchEndsWithNoLoading() {
        // Built outside runBlocking, with Dispatchers.IO for its work; its state is only read
        // after the settle loop below.
        val model = GasStationViewModel(GetSuperStationsUseCase(repository), GetSelectedGasStationCityUseCase(prefs, moshiConvertor),
            VoteGasStationUseCase(repository), GetLiveVotesUseCase(repository), eventLog(), Dispatchers.IO)
        // Forty rounds, each advancing the main looper's clock by 50 ms and sleeping 50 ms in real
        // time. That is two seconds of each, giving both the looper's posted work and the IO work
        // time to finish.
        val settle = { repeat(40) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); Thread.sleep(50) } }
        settle()
        assertFalse(model.state.value.isLoading)
        // Switching to the report tab with an empty search must also end with isLoading false.
        model.event(GasStationContract.Event.OnTabbedClicked(GasStationMode.REPORT_GAS_STATION))
        settle()
        assertFalse(model.state.value.isLoading)
    }
}
