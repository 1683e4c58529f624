/*
 * Likes an article by wrapping the given id in LikeArticleParams and returning the repository's
 * result unchanged.
 */
package ir.dorbenor.magazine.domain.usecase

import ir.dorbenor.magazine.data.repository.MagazineRepositoryImpl
import ir.dorbenor.magazine.domain.repository.MagazineRepository

class LikeArticleUseCase(
    repository: MagazineRepositoryImpl
) {

    val repository: MagazineRepository = repository

    suspend operator fun invoke(id: String) = repository
        .likeArticle(LikeArticleParams(id))

}
