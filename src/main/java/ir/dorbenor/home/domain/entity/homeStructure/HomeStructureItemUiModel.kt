/*
 * Holds one home-structure entry's key and type strings, plus an EMPTY default instance.
 */
package ir.dorbenor.home.domain.entity.homeStructure

import ir.dorbenor.core.data.model.Domain

data class HomeStructureItemUiModel(
    val key: String,
    val type: String,
) : Domain {
    companion object {
        val EMPTY = HomeStructureItemUiModel(key = "", type = "")
    }
}
