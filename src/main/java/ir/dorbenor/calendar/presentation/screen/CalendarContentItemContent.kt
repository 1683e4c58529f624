/*
 * Renders one lazy grid or list item by looking up its index in daysTitle and casting that entry
 * to the type chosen by classId. Grid cells become week-day titles. List items become search rows,
 * market items, mission-done cards or chat messages.
 */
package ir.dorbenor.calendar.presentation.screen

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection

import ir.dorbenor.missionOnboarding.presentation.component.MissionDoneItem
import ir.dorbenor.marketView.presentation.component.widget.MarketViewItem

import ir.dorbenor.marketView.presentation.model.MarketViewItemModel
import ir.dorbenor.missionOnboarding.presentation.model.MissionDoneItemUiModel
import ir.dorbenor.ticketing.data.model.ChatMessageModel

/**
 * Item content shared by several lazy lists: [classId] picks the item kind, [daysTitle] holds the items.
 */
private class CalendarContentItemContent(
    private val classId: Int,
    private val daysTitle: List<Any?>,
) {
    /**
     * The index must point at a String entry in daysTitle.
     */
    @Composable
    fun LazyGridItemScope.WeekDayTitle(it: Int) = CalendarWeekDayTitle(daysTitle[it] as String)

   @Composable
   fun LazyItemScope.Item(it: Int) = when (classId) {
        // Right-to-left layout applies only inside the search row.
        1 -> CompositionLocalProvider (LocalLayoutDirection provides LayoutDirection.Rtl) {
            // The empty lambda is passed as the second, positional argument.
            SearchComposable(text = daysTitle[it] as String,{})
        }

        2 -> MarketViewItem(daysTitle[it] as MarketViewItemModel)
        // Passes the model's fields to MissionDoneItem as named arguments.
        3 -> (daysTitle[it] as MissionDoneItemUiModel).run {
            MissionDoneItem(
                title = title,
                descriptionText = descriptionText,
                descriptionIcon = descriptionIcon,
                cardIcon = cardIcon,
                cardBackgroundColor = cardBackgroundColor
            )
        }
        else -> ChatItemContent(daysTitle[it] as ChatMessageModel)
    }
}
