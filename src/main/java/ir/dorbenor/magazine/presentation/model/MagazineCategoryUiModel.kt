/*
 * Pairs a magazine category id with its name; EMPTY sets both to empty strings.
 */
package ir.dorbenor.magazine.presentation.model

import ir.dorbenor.core.data.model.Domain

data class MagazineCategoryUiModel(
    val id: String,
    val name: String
) : Domain {
    companion object {
        val EMPTY = MagazineCategoryUiModel(id = "", name = "")
    }
}
