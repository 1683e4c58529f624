/*
 * Serves the domain-layer MagazineRepository by handing every request to the remote data source
 * and returning its result unchanged, with no caching or mapping in between. Each method casts the
 * stored data source back to its concrete type before calling it.
 */
package ir.dorbenor.magazine.data.repository

import ir.dorbenor.magazine.data.remote.MagazineApi
import ir.dorbenor.magazine.data.remote.MagazineRemoteDataSource
import ir.dorbenor.magazine.data.remote.MagazineRemoteDataSourceImpl
import ir.dorbenor.magazine.domain.repository.MagazineRepository
import ir.dorbenor.magazine.domain.usecase.ConfirmSelectedCategoriesParams
import ir.dorbenor.magazine.domain.usecase.DislikeArticleParams
import ir.dorbenor.magazine.domain.usecase.GetArticleDetailsParams
import ir.dorbenor.magazine.domain.usecase.LikeArticleParams

class MagazineRepositoryImpl(
    val api: MagazineApi,
    remoteDataSource: MagazineRemoteDataSourceImpl,
) : MagazineRepository {

    /**
     * Typed as the interface but assigned only from the concrete constructor argument, and never
     * reassigned, so the casts in the methods below always succeed.
     */
    val remoteDataSource: MagazineRemoteDataSource = remoteDataSource

    /**
     * Return types are inferred from the data source calls, so changing a data source signature
     * changes the repository's.
     */
    override suspend fun getAllCategories() =
        (remoteDataSource as MagazineRemoteDataSourceImpl).getAllCategories()

    override suspend fun getSelectedCategories() =
        (remoteDataSource as MagazineRemoteDataSourceImpl).getSelectedCategories()

    /**
     * Parameter objects go to the data source as they are, without validation or copying.
     */
    override suspend fun confirmSelectedCategories(params: ConfirmSelectedCategoriesParams) =
        (remoteDataSource as MagazineRemoteDataSourceImpl).confirmSelectedCategories(params)

    override suspend fun getArticleDetails(params: GetArticleDetailsParams) =
        (remoteDataSource as MagazineRemoteDataSourceImpl).getArticleDetails(params)

    override suspend fun likeArticle(params: LikeArticleParams) =
        (remoteDataSource as MagazineRemoteDataSourceImpl).likeArticle(params)

    override suspend fun dislikeArticle(params: DislikeArticleParams) =
        (remoteDataSource as MagazineRemoteDataSourceImpl).dislikeArticle(params)
}
