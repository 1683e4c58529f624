/*
 * Defines the magazine screen's contract. State holds what the UI renders, Event lists the inputs
 * the UI reports to the view model, and Effect lists one-shot navigation commands sent back. The
 * back, navigate and article-click events each become an effect of matching shape.
 */
package ir.dorbenor.magazine.presentation.viewmodel

import androidx.paging.PagingData

import ir.dorbenor.magazine.presentation.model.ArticleItemUiModel
import ir.dorbenor.magazine.presentation.model.MagazineCategoriesUiModel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

class MagazineContract {
    data class State(
        val loading: Boolean,
        val selectedCategories: MagazineCategoriesUiModel?,
        val articles: Flow<PagingData<ArticleItemUiModel>>,
    ) {
        companion object {
            /**
             * Starting state: loading is true and articles is an empty paging flow, so the UI can
             * collect it before any categories or pages arrive.
             */
            val EMPTY =
                State(
                    loading = true,
                    selectedCategories = null,
                    articles = flowOf(PagingData.empty()),
                )
        }
    }

    sealed interface Event {
        data object OnEnterScreen : Event

        data object OnBackPressed : Event

        /**
         * The default route is the same category-picker route the view model sends when no
         * categories are chosen.
         */
        data class OnNavigateToScreen(
            val route: String = "SelectMagazineCategories",
        ) : Event

        data class OnArticleItemClicked(
            val article: ArticleItemUiModel,
        ) : Event
    }

    sealed interface Effect {
        data class NavigateToScreen(
            val route: String,
        ) : Effect

        data object ClosePage : Effect

        data class NavigateToArticleTarget(
            val article: ArticleItemUiModel,
        ) : Effect
    }
}
