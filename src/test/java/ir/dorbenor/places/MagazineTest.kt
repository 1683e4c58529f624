/*
 * Drives the magazine data layer through its real API, repository and use cases against the test
 * backend: category subscriptions, article paging and liking or disliking one article. JUnit
 * builds a new instance for each test, so each test has its own PlacesBackend and starts from that
 * backend's initial data. The paging helper reads straight from the repository's API, so it sees
 * subscriptions made earlier in the same test.
 */
package ir.dorbenor.places

import androidx.paging.PagingSource
import ir.dorbenor.BackendTest
import ir.dorbenor.magazine.data.model.ArticleItemDto
import ir.dorbenor.magazine.data.remote.ArticlesPagingDataSource
import ir.dorbenor.magazine.data.remote.MagazineApi
import ir.dorbenor.magazine.data.remote.MagazineRemoteDataSourceImpl
import ir.dorbenor.magazine.data.repository.MagazineRepositoryImpl
import ir.dorbenor.magazine.domain.usecase.FetchArticlesUseCase
import ir.dorbenor.magazine.domain.usecase.GetArticleDetailsUseCase
import ir.dorbenor.magazine.domain.usecase.LikeArticleUseCase
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import retrofit2.HttpException

/** The magazine: articles, one article with like and dislike, subscribed categories. */
class MagazineTest : BackendTest<PlacesBackend>(PlacesBackend(), null) {
    private val api = backend.retrofit.create(MagazineApi::class.java)
    private val repository = MagazineRepositoryImpl(api, MagazineRemoteDataSourceImpl(api))
    private val articles = FetchArticlesUseCase(repository)
    private val details = GetArticleDetailsUseCase(repository)

    /**
     * Builds a fresh paging source on each call and runs one refresh load of up to 10 items from
     * the given key, where null asks for the first page; an error result fails the cast.
     */
    private suspend fun page(key: Int?) = ArticlesPagingDataSource(repository.api)
        .load(PagingSource.LoadParams.Refresh(key, 10, false)) as PagingSource.LoadResult.Page<Int, ArticleItemDto>

    @Test
    fun subscribingToCategoriesNarrowsTheArticles() = runBlocking {
        assertEquals(listOf(301, 302), page(null).data.map { it.id })
        assertEquals(2, page(null).nextKey)
        assertEquals(3, articles.getAllCategories().getOrThrow().data.size)
        assertTrue(details().getOrThrow().data.isEmpty())

        // Passing a list of category ids to the fetch use case subscribes to them. The first page
        // then holds 301 and 303, and page 2 holds only 304 with no next key.
        assertTrue(articles(listOf("1", "3")).isSuccess)
        assertEquals(listOf("1", "3"), details().getOrThrow().data.map { it.id })
        assertEquals(listOf(301, 303), page(null).data.map { it.id })
        val last = page(2)
        assertEquals(listOf(304), last.data.map { it.id })
        assertNull(last.nextKey)
    }

    @Test
    fun likeAndDislikeReplaceEachOther() = runBlocking {
        val before = details("301").getOrThrow()
        assertEquals("نگهداری باتری در زمستان", before.title)
        assertFalse(before.isLiked)

        assertTrue(LikeArticleUseCase(repository)("301").isSuccess)
        val liked = details("301").getOrThrow()
        assertTrue(liked.isLiked)
        assertEquals(before.likeCount + 1, liked.likeCount)

        // Called with an article id, the fetch use case records a dislike, which also takes back
        // the like.
        assertTrue(articles("301").isSuccess)
        val disliked = details("301").getOrThrow()
        assertFalse(disliked.isLiked)
        assertTrue(disliked.isDisliked)
        assertEquals(before.likeCount, disliked.likeCount)
        assertEquals(before.dislikeCount + 1, disliked.dislikeCount)
    }

    @Test
    fun anUnknownCategoryOrArticleIsRefused() = runBlocking {
        assertEquals(422, (articles(listOf("9")).exceptionOrNull() as HttpException).code())
        assertTrue(details().getOrThrow().data.isEmpty())
        assertEquals(404, (details("399").exceptionOrNull() as HttpException).code())
        assertTrue(LikeArticleUseCase(repository)("399").isFailure)
    }
}
