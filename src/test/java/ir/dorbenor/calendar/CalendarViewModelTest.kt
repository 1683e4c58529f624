/*
 * Checks CalendarViewModel and CalendarUseCase built on PersianCalendar. Main is set to an
 * UnconfinedTestDispatcher before each test and reset after it, so work the ViewModel starts on
 * Main runs at once and state can be read right after each call. The first test compares the
 * opening month with today's Persian date, then steps back across a year boundary. The second
 * checks month lengths, which days are marked holidays, date formats, and adding months.
 */
package ir.dorbenor.calendar

import ir.dorbenor.calendar.domain.CalendarUseCase
import ir.dorbenor.calendar.presentation.viewModel.CalendarViewModel
import ir.dorbenor.persianCalendar.PersianCalendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The Persian date picker (the calendar package's copy) over the ICU-backed PersianCalendar. */
@OptIn(ExperimentalCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CalendarViewModelTest {
    @Before
    fun setUp() = Dispatchers.setMain(UnconfinedTestDispatcher())

    @After
    fun tearDown() = Dispatchers.resetMain()

    @Test
    fun opensOnTodaysMonthAndPagesBackOverTheNewYear() {
        // Read just before the ViewModel is built so both see the same day, unless the day changes
        // between the two lines.
        val now = PersianCalendar()
        val viewModel = CalendarViewModel(CalendarUseCase(PersianCalendar()))

        val state = viewModel.calendarUiState.value
        assertEquals(now.persianYear, state.today.year)
        // persianMonth counts from zero while the UI state counts months from 1, hence the +1.
        assertEquals(now.persianMonth + 1, state.today.month)
        assertEquals(now.persianDay, state.today.day)
        // Exactly one day of the month is flagged as today, and it is today's day number.
        assertEquals(listOf(now.persianDay), state.monthDays.filter { it!!.isToday }.map { it!!.day })
        // Every entry belongs to the current month, so the list holds no filler days from the
        // months around it.
        assertTrue(state.monthDays.all { it!!.year == now.persianYear && it.month == now.persianMonth + 1 })

        // Farvardin 1404 pages back to Esfand 1403, which the header shows, and the next step back from it to Bahman.
        val farvardin = CalendarUseCase(PersianCalendar()).getDays(1404, 1).first()
        // Passing the first day of month 1 asks for the month before it, which is month 12 of the
        // previous year.
        viewModel.fetchPreviousMonthDays(farvardin)
        val esfand = viewModel.calendarUiState.value
        assertEquals(1403 to 12, esfand.monthDays.first()!!.year to esfand.monthDays.first()!!.month)
        assertEquals(1403 to 12, esfand.currentMonth.year to esfand.currentMonth.month)
        // Stepping back from the month the header now shows gives month 11 of the same year.
        viewModel.fetchPreviousMonthDays(esfand.currentMonth)
        assertEquals(1403 to 11, viewModel.calendarUiState.value.currentMonth.let { it.year to it.month })
    }

    @Test
    fun monthLengthsFridaysAndMonthArithmetic() {
        val useCase = CalendarUseCase(PersianCalendar())
        // Month 1 has 31 days, month 7 has 30, and month 12 of 1402 has 29.
        assertEquals(31, useCase.getDays(1402, 1).size)
        assertEquals(30, useCase.getDays(1402, 7).size)
        assertEquals(29, useCase.getDays(1402, 12).size)
        // 1 Farvardin 1403 was Wednesday 20 March 2024, so the 3rd was a Friday.
        val farvardin1403 = useCase.getDays(1403, 1)
        // Only Fridays are flagged as holidays in this month: day 3 and every seventh day after
        // it, up to 31.
        assertEquals(listOf(3, 10, 17, 24, 31), farvardin1403.filter { it.isHoliday }.map { it.day })
        // Indexes count from 0, so [2] is the 3rd, formatted as year/month/day with a two-digit
        // month and day.
        assertEquals("1403/01/03", farvardin1403[2].persianVeryShortDate)
        assertTrue(farvardin1403[0].formattedDateSecondary!!.startsWith("Wednesday, March 20 2024"))

        // Adding months carries into the next year and keeps the day.
        val moved = CalendarUseCase.addDateToCurrentDate(useCase.getDays(1403, 11)[9], 3)
        assertEquals(Triple(1404, 2, 10), Triple(moved.year, moved.month, moved.day))
    }
}
