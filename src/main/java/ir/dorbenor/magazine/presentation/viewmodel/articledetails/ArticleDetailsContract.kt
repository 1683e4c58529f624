/*
 * Defines the article details screen's state, the user events it accepts and the one-time effects
 * it can emit. The view model keeps the state, handles the events and sends the effects.
 */
package ir.dorbenor.magazine.presentation.viewmodel.articledetails

import ir.dorbenor.magazine.presentation.model.ArticleDetailsUiModel

// ============== MVI Definitions ==============

class ArticleDetailsContract {

    data class State(
        val isLoading: Boolean?,
        val article: ArticleDetailsUiModel,
    ) {
        companion object {
            /**
             * This is the starting state: loading is on and the article is the model's
             * placeholder. Both fields stay that way until a successful fetch replaces them.
             */
            val EMPTY = State(
                isLoading = true,
                article = ArticleDetailsUiModel.EMPTY
            )
        }
    }

    sealed interface Event {
        data object OnBackPressed : Event
        data object OnLikeArticle : Event
        data object OnDislikeArticle : Event
    }

    sealed interface Effect {
        data object ClosePage : Effect
    }

}
