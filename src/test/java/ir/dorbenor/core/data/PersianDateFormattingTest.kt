package ir.dorbenor.core.data

import ir.dorbenor.core.data.repository.CalendarRepositoryImpl
import ir.dorbenor.persianCalendar.PersianCalendar
import java.util.TimeZone
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** Server timestamps shown as Persian dates, and the date picker's month grid and comparison. */
class PersianDateFormattingTest {
    private val repository = CalendarRepositoryImpl(PersianCalendar())

    @Test
    fun gregorianTimestampsBecomePersianDates() {
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Tehran"))
        // 2024-03-20 12:00 Tehran time is 1 Farvardin 1403.
        val nowruz = 1710923400000L
        assertEquals("1403/01/01", repository.convertGregorianToVeryShortPersianDate(nowruz))
        val day = repository.convertGregorianToCalendarDay(nowruz)
        assertEquals(listOf(1403, 1, 1), listOf(day.year, day.month, day.day))
        assertEquals("Wednesday, March 20 2024", day.formattedDateSecondary)
    }

    @Test
    fun monthGridAndDateComparison() {
        // Esfand 1402 has 29 days; Esfand 1403 is a leap month of 30.
        assertEquals(29, repository.getDays(1402, 12).count { it.isCurrentMonth })
        assertEquals(30, repository.getDays(1403, 12).count { it.isCurrentMonth })
        assertTrue(repository.getDays(1403, 1).size % 7 == 0)
        // 3 Farvardin 1403 fell on a Friday: the holiday of the grid.
        assertEquals(listOf(3, 10, 17, 24, 31), repository.getDays(1403, 1).filter { it.isCurrentMonth && it.isHoliday }.map { it.day })

        val today = repository.getToday()
        val nextMonth = repository.addDateToCurrentDate(today, 1)
        assertTrue(repository.compareDates(nextMonth, today))
        assertFalse(repository.compareDates(today, today))
        assertFalse(repository.compareDates(null, today))
    }

    @Test
    fun cellsOutsideTheMonthCarryTheirOwnYearAndMonth() {
        // 1 Farvardin 1403 was a Wednesday: its four leading cells end on 29 Esfand 1402.
        assertEquals(listOf(1402, 12, 29), repository.getDays(1403, 1)[3].let { listOf(it.year, it.month, it.day) })
        // Esfand 1402's grid ends on 3 Farvardin 1403.
        assertEquals(listOf(1403, 1, 3), repository.getDays(1402, 12).last().let { listOf(it.year, it.month, it.day) })
    }
}
