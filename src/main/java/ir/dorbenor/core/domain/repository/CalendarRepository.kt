package ir.dorbenor.core.domain.repository

import ir.dorbenor.carService.presentation.calendar.domain.entity.CalendarDay
import java.util.ArrayList

/**
 * Persian (Jalali) dates for the date pickers and for showing server timestamps.
 */
interface CalendarRepository {
    fun getToday(): CalendarDay

    /** The whole-week grid of the given 1-based Persian month. */
    fun getDays(year: Int, month: Int): ArrayList<CalendarDay>

    /** True only when fdate is strictly later than sdate. */
    fun compareDates(fdate: CalendarDay?, sdate: CalendarDay?): Boolean

    fun addDateToCurrentDate(dayToAdd: CalendarDay, moreMonthNumber: Int): CalendarDay

    fun convertGregorianToPersian(gregorinaTimeStamp: Long): String

    fun convertGregorianToShortPersianTime(gregorinaTimeStamp: Long): String

    fun convertGregorianToVeryShortPersianDate(gregorinaTimeStamp: Long): String

    fun convertGregorianToCalendarDay(gregorinaTimeStamp: Long): CalendarDay
}
