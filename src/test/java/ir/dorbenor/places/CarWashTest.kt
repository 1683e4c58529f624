/*
 * Exercises car washes against PlacesBackend's server: the paged list found by location or search
 * text, the page's fixed texts, one car wash's detail, and the failures. The paging source is
 * loaded directly with a Refresh of 15 and no placeholders. The use cases are read with first()
 * and unwrapped from their Result. Failures come back as values: an unknown id as a failed Result
 * holding an HttpException, and a stopped server as LoadResult.Error.
 */
package ir.dorbenor.places

import androidx.paging.PagingSource
import dagger.Lazy
import ir.dorbenor.BackendTest
import ir.dorbenor.carwash.data.dataSource.remote.CarWashApi
import ir.dorbenor.carwash.data.dataSource.remote.CarWashRemoteDataSourceImpl
import ir.dorbenor.carwash.data.model.CarWash
import ir.dorbenor.carwash.data.repository.CarWashRepositoryImpl
import ir.dorbenor.carwash.domain.usecase.GetCarWashDetailUseCase
import ir.dorbenor.carwash.domain.usecase.GetCarWashPageDetailUseCase
import ir.dorbenor.carwash.presentation.mapper.CarWashMapper
import ir.dorbenor.carwash.presentation.mapper.CarWashPageDetailMapper
import ir.dorbenor.missionOnboarding.presentation.mapper.ButtonMapper
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import retrofit2.HttpException

/** Car washes: the searched list nearest first, the page detail and one car wash. */
class CarWashTest : BackendTest<PlacesBackend>(PlacesBackend(), null) {
    private val api = backend.retrofit.create(CarWashApi::class.java)
    /**
     * The repository takes the API twice, once wrapped in a data source and once on its own.
     */
    private val repository = CarWashRepositoryImpl(CarWashRemoteDataSourceImpl(api), api)
    /**
     * A dagger.Lazy built from a lambda; get() makes the mapper.
     */
    private val mapper = Lazy { CarWashMapper(ButtonMapper()) }

    @Test
    fun listsNearestFirstSearchesAndOpensOneCarWash() = runBlocking {
        // With a location and no text the list is nearest first: 703, then 702, with page 2 as the
        // next key.
        val first = repository.getCarWashPagingSource(null, 32.65, 51.67)
            .load(PagingSource.LoadParams.Refresh(null, 15, false)) as PagingSource.LoadResult.Page<Int, CarWash>
        assertEquals(listOf("703", "702"), first.data.map { it.id })
        assertEquals(2, first.nextKey)
        // A text search with no location finds 702 alone and has no next page.
        val found = repository.getCarWashPagingSource("باران", null, null)
            .load(PagingSource.LoadParams.Refresh(null, 15, false)) as PagingSource.LoadResult.Page<Int, CarWash>
        assertEquals(listOf("702"), found.data.map { it.id })
        assertNull(found.nextKey)

        // The page detail without coordinates still gives an initial map latitude, and the delta
        // of 0.0 demands the exact double.
        val page = GetCarWashPageDetailUseCase(repository, Lazy { CarWashPageDetailMapper() })(null, null).first().getOrThrow()
        assertEquals("جستجوی کارواش", page.searchHintText)
        assertEquals(35.6892, page.initLatitude, 0.0)

        val detail = GetCarWashDetailUseCase(repository, mapper)("701").first().getOrThrow()
        assertEquals("کارواش آفتاب", detail.titleText)
        // The detail button routes to the car wash's own detail screen, with its id as the last
        // path segment.
        assertEquals("CarWashDetailScreen/701", detail.detailButton.routeTarget)
        // The detail's navigation button for 702 equals the one mapped from 702 as it came in the
        // list (first.data[1]).
        assertEquals(mapper.get().map(first.data[1]).navigationButton, GetCarWashDetailUseCase(repository, mapper)("702").first().getOrThrow().navigationButton)
    }

    @Test
    fun anUnknownCarWashOrAFailedCallArrivesAsAFailure() = runBlocking {
        val unknown = GetCarWashDetailUseCase(repository, mapper)("799").first()
        // The 404 reaches the caller as the failure inside the Result, not as a thrown exception.
        assertEquals(404, (unknown.exceptionOrNull() as HttpException).code())
        // After the server stops, loading a page gives LoadResult.Error rather than throwing.
        backend.shutdown()
        assertTrue(repository.getCarWashPagingSource(null, null, null)
            .load(PagingSource.LoadParams.Refresh(null, 15, false)) is PagingSource.LoadResult.Error)
    }
}
