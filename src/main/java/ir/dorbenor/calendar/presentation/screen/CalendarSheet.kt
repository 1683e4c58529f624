package ir.dorbenor.calendar.presentation.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import ir.dorbenor.calendar.presentation.component.CalendarDayClickAction
import ir.dorbenor.calendar.presentation.model.CalendarDay
import ir.dorbenor.calendar.presentation.viewModel.CalendarViewModel
import ir.dorbenor.core.presentation.util.noRippleClickable
import ir.dorbenor.core.presentation.widget.RTLText
import ir.dorbenor.core.presentation.widget.button.CustomTextButton
import ir.dorbenor.core.theme.LocalColors
import ir.dorbenor.core.theme.LocalTypography

/**
 * The Persian date picker: the month of the selected day as a grid of weeks (empty cells are the
 * null days before the first), a step back to the month before, and a day tap that reports the
 * day, marks it selected and closes the picker.
 */
@Composable
fun CalendarSheet(
    onDateClicked: (CalendarDay) -> Unit,
    calendarViewModel: CalendarViewModel,
    onOutSidePressed: () -> Unit,
) {
    val state by calendarViewModel.calendarUiState.collectAsState()
    val onDay: (CalendarDay) -> Unit = { day ->
        onDateClicked(day)
        calendarViewModel.setSelectedDay(day)
        onOutSidePressed()
    }
    Column(Modifier.fillMaxWidth().background(LocalColors.current.iWhite).padding(12.dp)) {
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically) {
            CustomTextButton(text = "ماه قبل", onClick = { calendarViewModel.fetchPreviousMonthDays(state.currentMonth) })
            RTLText(text = "${state.currentMonth.year}/${state.currentMonth.month}", style = LocalTypography.current.contentBold)
            CustomTextButton(text = "بستن", onClick = onOutSidePressed)
        }
        state.monthDays.chunked(7).forEach { week ->
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceEvenly) {
                (week + List(7 - week.size) { null }).forEach { day ->
                    val selected = day != null && day.day == state.today.day && day.month == state.today.month && day.year == state.today.year
                    Box(
                        Modifier
                            .size(36.dp)
                            .clip(CircleShape)
                            .background(if (selected) LocalColors.current.iGreenDark else LocalColors.current.iWhite)
                            .then(if (day != null) Modifier.noRippleClickable(CalendarDayClickAction(onDay, day)) else Modifier),
                        contentAlignment = Alignment.Center,
                    ) {
                        if (day != null) RTLText(
                            text = day.day.toString(),
                            color = when {
                                selected -> LocalColors.current.iWhite
                                day.isHoliday -> LocalColors.current.iErrorColor
                                else -> LocalColors.current.iTextColor
                            },
                        )
                    }
                }
            }
        }
    }
}
