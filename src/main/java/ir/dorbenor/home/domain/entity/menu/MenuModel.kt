/*
 * Holds menu sections as an immutable list, built by MenuResponse.toModel.
 */
package ir.dorbenor.home.domain.entity.menu

import kotlinx.collections.immutable.ImmutableList

data class MenuModel(
    val data: ImmutableList<MenuDataM>
)
