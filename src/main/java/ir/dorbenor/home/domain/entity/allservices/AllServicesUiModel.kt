/*
 * Holds the home tiles and bottom-bar items for display, and EMPTY supplies an instance whose
 * lists are both empty.
 */
package ir.dorbenor.home.domain.entity.allservices

import ir.dorbenor.core.data.model.Domain
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

data class AllServicesUiModel(
    val homeTiles: ImmutableList<*>,
    val bottomBarItems: ImmutableList<*>,
) : Domain {

    companion object {
        val EMPTY = AllServicesUiModel(persistentListOf<Any>(), persistentListOf<Any>())
    }
}
