/*
 * Wraps the bottom navigation entries in an immutable list, which holders cannot change.
 */
package ir.dorbenor.home.domain.entity.model.bottomNavItem

import kotlinx.collections.immutable.ImmutableList

data class BottomNavItemsResponse(
    val data: ImmutableList<BottomNavData>
)
