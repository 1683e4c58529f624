/*
 * Bundles a CarBoxItem, untyped structure and bottom-bar item lists and a loading flag, as
 * HomeContentData map values.
 */
package ir.dorbenor.home.presentation.viewmodel.model

import ir.dorbenor.home.domain.entity.carBox.CarBoxItem
import kotlinx.collections.immutable.ImmutableList

data class HomeContentItem(
    val carData: CarBoxItem,
    val structureItems: ImmutableList<*>,
    val bottomBarItems: ImmutableList<*>,
    val loading: Boolean,
)
