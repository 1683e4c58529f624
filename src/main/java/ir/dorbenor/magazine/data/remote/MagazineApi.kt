package ir.dorbenor.magazine.data.remote

import ir.dorbenor.core.data.model.ResponseEntity
import ir.dorbenor.magazine.data.model.ArticleDetailsDto
import ir.dorbenor.magazine.data.model.ArticlesResponse
import ir.dorbenor.magazine.data.model.ConfirmSelectedCategoriesBody
import ir.dorbenor.magazine.data.model.MagazineCategoriesDto
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Retrofit interface for Magazine feature API calls.
 * Contains network endpoint definitions for magazine articles and categories.
 */
interface MagazineApi {

    /**
     * Fetches paginated magazine articles from the API.
     *
     * @param page The page number for pagination.
     * @return ArticlesResponse wrapping the list of articles and pagination metadata.
     */
    @GET("app/v2/magazine")
    suspend fun fetchArticles(@Query("page") page: Int): ArticlesResponse

    /**
     * Fetches complete details for a specific article.
     *
     * @param articleId The ID of the article to fetch details for.
     * @return ResponseEntity wrapping the ArticleDetailsDto of the article.
     */
    @GET("app/v2/magazine/{articleId}")
    suspend fun getArticleDetails(@Path("articleId") articleId: String): ResponseEntity<ArticleDetailsDto>

    /**
     * Likes an article.
     *
     * @param articleId The ID of the article to like.
     */
    @PUT("app/v2/magazine/{articleId}/react/like")
    suspend fun likeArticle(@Path("articleId") articleId: String)

    /**
     * Dislikes an article.
     *
     * @param articleId The ID of the article to dislike.
     */
    @PUT("app/v2/magazine/{articleId}/react/dislike")
    suspend fun dislikeArticle(@Path("articleId") articleId: String)

    /**
     * Fetches all available magazine categories.
     *
     * @return MagazineCategoriesDto with all available categories.
     */
    @GET("app/v2/magazine/categories")
    suspend fun getAllCategories(): MagazineCategoriesDto

    /**
     * Fetches user's selected magazine categories.
     *
     * @return MagazineCategoriesDto with the user's subscribed categories.
     */
    @GET("app/v2/magazine/categories/subscribed")
    suspend fun getSelectedCategories(): MagazineCategoriesDto

    /**
     * Confirms/updates user's selected categories.
     *
     * @param body Body holding the category IDs to subscribe to.
     * @return Response with status code indicating success.
     */
    @PUT("app/v2/magazine/subscribe")
    suspend fun confirmSelectedCategories(@Body body: ConfirmSelectedCategoriesBody): Response<Unit>
}
