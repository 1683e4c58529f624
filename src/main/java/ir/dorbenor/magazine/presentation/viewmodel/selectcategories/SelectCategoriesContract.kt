/*
 * Describes the category selection screen's contract: State holds the loading flag, all categories
 * and the chosen ids, Effect carries one-shot page commands, and Event lists the user actions a
 * view model reacts to.
 */
package ir.dorbenor.magazine.presentation.viewmodel.selectcategories

import ir.dorbenor.magazine.presentation.model.MagazineCategoriesUiModel

import kotlinx.collections.immutable.ImmutableSet
import kotlinx.collections.immutable.persistentSetOf

interface SelectCategoriesContract {
    data class State(
        val isLoading: Boolean,
        val allCategories: MagazineCategoriesUiModel,
        val selectedCategoryIds: ImmutableSet<String>
    ) {
        companion object {
            /**
             * The initial state shows loading, with no categories and nothing selected until data
             * arrives.
             */
            val EMPTY = State(
                isLoading = true,
                allCategories = MagazineCategoriesUiModel.EMPTY,
                selectedCategoryIds = persistentSetOf()
            )
        }
    }

    sealed interface Effect {
        data object ClosePage : Effect
    }

    sealed interface Event {
        data object OnBackPressed : Event

        data object OnConfirmSelectedCategories : Event

        data class OnClickCategory(val categoryId: String) : Event
    }
}
