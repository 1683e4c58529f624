/*
 * Wraps each MagazineApi call in runCatching, so network and HTTP failures come back as a failed
 * Result instead of being thrown. Each method takes its id or list from the use-case params and
 * passes it straight to the matching endpoint.
 */
package ir.dorbenor.magazine.data.remote

import ir.dorbenor.magazine.data.model.ArticleDetailsDto
import ir.dorbenor.magazine.data.model.ConfirmSelectedCategoriesBody
import ir.dorbenor.magazine.data.model.MagazineCategoriesDto
import ir.dorbenor.magazine.domain.usecase.ConfirmSelectedCategoriesParams
import ir.dorbenor.magazine.domain.usecase.DislikeArticleParams
import ir.dorbenor.magazine.domain.usecase.GetArticleDetailsParams
import ir.dorbenor.magazine.domain.usecase.LikeArticleParams
import retrofit2.HttpException

/**
 * Implementation of MagazineRemoteDataSource.
 * Makes API calls and returns Result<DTO>.
 */
class MagazineRemoteDataSourceImpl(
    val api: MagazineApi
) : MagazineRemoteDataSource {

    override suspend fun confirmSelectedCategories(params: ConfirmSelectedCategoriesParams): Result<Unit> = runCatching {
        // Each category id is sent in its string form, so ids 3 and 7 become "3" and "7".
        val body = ConfirmSelectedCategoriesBody(categoryIds = params.categoryIds.map { it.toString() })
        // The answer comes as a Response, which does not throw on its own: a refused list fails here.
        api.confirmSelectedCategories(body).also { if (!it.isSuccessful) throw HttpException(it) }
    }

    override suspend fun dislikeArticle(params: DislikeArticleParams): Result<Unit> = runCatching {
        val articleId = params.articleId
        // No response body is read, so success only means the call finished without an exception.
        api.dislikeArticle(articleId)
    }

    override suspend fun getAllCategories(): Result<MagazineCategoriesDto> = runCatching {
        api.getAllCategories()
    }

    override suspend fun getArticleDetails(params: GetArticleDetailsParams): Result<ArticleDetailsDto> =
        runCatching {
            val articleId = params.articleId
            // Only the data field of the ResponseEntity wrapper is returned to callers.
            api.getArticleDetails(articleId).data
        }

    override suspend fun getSelectedCategories(): Result<MagazineCategoriesDto> = runCatching {
        api.getSelectedCategories()
    }

    override suspend fun likeArticle(params: LikeArticleParams): Result<Unit> = runCatching {
        val articleId = params.articleId
        api.likeArticle(articleId)
    }
}
