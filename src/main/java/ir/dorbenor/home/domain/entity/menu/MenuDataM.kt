/*
 * Domain menu section that keeps its items in an immutable list, plus three display flags.
 */
package ir.dorbenor.home.domain.entity.menu

import kotlinx.collections.immutable.ImmutableList

data class MenuDataM(
    val section: String,
    val items: ImmutableList<MenuItemM>,
    val border: Boolean,
    val expandable: Boolean,
    val hasArrow: Boolean
)
