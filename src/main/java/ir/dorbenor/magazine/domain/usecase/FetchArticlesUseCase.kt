/*
 * Exposes magazine operations: a paged stream of article UI models, category loading, disliking an
 * article and confirming chosen categories, all through one repository. The invoke overloads
 * differ by argument: none pages articles, a String id dislikes, and a list of ids confirms.
 */
package ir.dorbenor.magazine.domain.usecase

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.map
import ir.dorbenor.magazine.data.remote.ArticlesPagingDataSource
import ir.dorbenor.magazine.data.repository.MagazineRepositoryImpl
import ir.dorbenor.magazine.domain.repository.MagazineRepository
import ir.dorbenor.magazine.presentation.model.ArticleItemUiModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class FetchArticlesUseCase(
    private val repository: MagazineRepository
) {

    suspend operator fun invoke(): Flow<PagingData<ArticleItemUiModel>> {

        // Each page asks for ten items, and paging calls the factory whenever it needs a new
        // source, so the repository must be a MagazineRepositoryImpl to reach its api.
        val pager = Pager(

            config = PagingConfig(pageSize = 10),
            pagingSourceFactory = {
                ArticlesPagingDataSource(
                    (repository as MagazineRepositoryImpl).api
                )
            }
        )
        // Middle text, bottom text and action go through asDomain, and the other DTO fields are
        // copied unchanged.
        return pager.flow.map { pagingData ->
            pagingData.map { dto ->

                ArticleItemUiModel(
                    dto.id,
                    dto.title,
                    dto.middleText.asDomain(),
                    dto.bottomText.asDomain(),
                    dto.image,
                    dto.action.asDomain(),
                    dto.icon,
                    dto.tagText,
                    dto.tagBackgroundColor
                )
            }
        }
    }

    suspend fun getAllCategories() =
        repository.getAllCategories().map { categoriesDto ->
            categoriesDto.asDomain()
        }

    suspend operator fun invoke(articleId: String) =
        repository.dislikeArticle(DislikeArticleParams(articleId))


    suspend operator fun invoke(categoryIds: List<String>) =
        repository.confirmSelectedCategories(ConfirmSelectedCategoriesParams(categoryIds))
}
