package ir.dorbenor.magazine.data.model

import com.squareup.moshi.JsonClass

import ir.dorbenor.magazine.presentation.model.MagazineCategoriesUiModel
import ir.dorbenor.magazine.presentation.model.MagazineCategoryUiModel

import kotlinx.collections.immutable.toImmutableList

/**
 * Model data for magazine categories.
 *
 * @param data - The list of categories.
 */
@JsonClass(generateAdapter = true)
data class MagazineCategoriesDto(
    val data: List<MagazineCategoryDto>,
) {
    /**
     * Convert the data object for presentation layer.
     *
     * @return category data for presentation layer.
     *
     * @see MagazineCategoriesUiModel
     */
    fun asDomain(): MagazineCategoriesUiModel = MagazineCategoriesUiModel(
        (data.map {
            // Each category keeps its id, its name and its position in the list. An empty list
            // gives an empty UI list.
            MagazineCategoryUiModel(
                it.id,
                it.name,
            )
        }).toImmutableList(),
    )
}
