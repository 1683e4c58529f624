/*
 * Mirrors HomeTile's three fields, but holds the items as an ImmutableList.
 */
package ir.dorbenor.home.domain.entity.homeStructure

import kotlinx.collections.immutable.ImmutableList

data class HomeTileModel(
    val items: ImmutableList<HomeTileItem>,
    val key: String,
    val title: String?,
)
