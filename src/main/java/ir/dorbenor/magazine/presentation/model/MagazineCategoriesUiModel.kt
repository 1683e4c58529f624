package ir.dorbenor.magazine.presentation.model

import ir.dorbenor.core.data.model.Domain
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

/** The magazine categories in the server's order: all of them, or the ones the user subscribed to. */
data class MagazineCategoriesUiModel(
    val data: ImmutableList<MagazineCategoryUiModel>
) : Domain {
    companion object {
        val EMPTY = MagazineCategoriesUiModel(persistentListOf())
    }
}
