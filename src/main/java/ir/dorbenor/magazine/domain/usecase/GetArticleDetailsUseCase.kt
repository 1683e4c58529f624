/*
 * Turns magazine repository data into domain and UI models: with no argument it converts the
 * selected categories through asDomain, and with an article id it wraps the id in
 * GetArticleDetailsParams and maps the result into an ArticleDetailsUiModel.
 */
package ir.dorbenor.magazine.domain.usecase

import ir.dorbenor.magazine.data.repository.MagazineRepositoryImpl
import ir.dorbenor.magazine.domain.repository.MagazineRepository
import ir.dorbenor.magazine.presentation.model.ArticleDetailsUiModel

class GetArticleDetailsUseCase(
    repository: MagazineRepositoryImpl
) {

    /**
     * Holds the injected implementation under the MagazineRepository interface type, so the invoke
     * methods see only that interface.
     */
    val repository: MagazineRepository = repository

    suspend operator fun invoke() = repository
        .getSelectedCategories()
        .map { it.asDomain() }

    suspend operator fun invoke(id: String) = repository
        .getArticleDetails(GetArticleDetailsParams(id))
        .map {
            // Arguments are positional, so their order must follow the ArticleDetailsUiModel
            // constructor.
            ArticleDetailsUiModel(
                it.id,
                it.title,
                it.subtitleKeyText.asDomain(),
                it.subtitleValueText.asDomain(),
                it.likeCount,
                it.dislikeCount,
                it.isLiked,
                it.isDisliked,
                it.image,
                it.content
            )
        }

}
