/*
 * Holds the same key and type strings as HomeStructureItem, without Moshi annotations.
 */
package ir.dorbenor.home.domain.entity.homeStructure

data class HomeStructureItemModel(
    val key: String,
    val type: String
)
