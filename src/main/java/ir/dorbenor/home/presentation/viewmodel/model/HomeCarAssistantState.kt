/*
 * Holds the car-assistant sheet's visibility, its nullable item list, and whether a scroll was
 * already logged.
 */
package ir.dorbenor.home.presentation.viewmodel.model

import kotlinx.collections.immutable.ImmutableList

data class HomeCarAssistantState(
    val isCarAssistantSheetVisible: Boolean,
    val carAssistantSheetItems: ImmutableList<HomeCarAssistantSheetItem>?,
    val isCarAssistantScrollLogged: Boolean
)
