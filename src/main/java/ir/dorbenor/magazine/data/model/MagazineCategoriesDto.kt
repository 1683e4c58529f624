package ir.dorbenor.magazine.data.model

import com.squareup.moshi.JsonClass

import ir.dorbenor.magazine.presentation.model.MagazineCategoriesUiModel
import ir.dorbenor.magazine.presentation.model.MagazineCategoryUiModel

import m.CarAssistComponents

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
        CarAssistComponents.toImmutableList(data.map {
            // Each category keeps its id, its name and its position in the list. An empty list
            // gives an empty UI list.
            MagazineCategoryUiModel(
                it.id,
                it.name,
            )
        }),
    )
}
