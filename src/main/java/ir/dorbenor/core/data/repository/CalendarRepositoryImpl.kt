/*
 * Produces Persian-calendar data for the UI: today's cell, a month grid padded to whole weeks,
 * date ordering, month shifting and conversions from epoch milliseconds. Methods that set a date
 * do so on a clone of the injected PersianCalendar or on a new instance, so the shared one keeps
 * its time. For each date a GregorianCalendar derives an English weekday, month, day and year
 * label and a Date. These are packed into CalendarDay directly or through the private factory at
 * the end, which flags Fridays.
 */
package ir.dorbenor.core.data.repository

import ir.dorbenor.calendar.presentation.util.CalendarConstants.weekdays_en
import ir.dorbenor.calendar.presentation.util.CalendarConstants.months_en
import ir.dorbenor.calendar.presentation.util.CalendarConstants.daysOfMonth_fa

import ir.dorbenor.carService.presentation.calendar.domain.entity.CalendarDay
import ir.dorbenor.core.domain.repository.CalendarRepository
import ir.dorbenor.persianCalendar.PersianCalendar

import java.time.Instant
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar

class CalendarRepositoryImpl(val persianCalendar: PersianCalendar) : CalendarRepository {

    /**
     * Cell for the current moment, flagged as today and in the month, with the holiday flag false.
     * persianMonth is zero-based, hence the + 1. The Date comes from a fresh GregorianCalendar, so
     * it is the instant of the call.
     */
    override fun getToday(): CalendarDay {
        val now = persianCalendar.clone() as PersianCalendar
        val cal = GregorianCalendar()
        cal.time = now.time

        // DAY_OF_WEEK runs from 1 (Sunday) to 7, so subtracting 1 indexes weekdays_en; MONTH is
        // already zero-based.
        val dayOfWeek = weekdays_en[cal.get(Calendar.DAY_OF_WEEK) - 1]
        val englishMonthName = months_en[cal.get(Calendar.MONTH)]
        val englishDayNum = cal.get(Calendar.DAY_OF_MONTH).toString()
        val englishYearNum = cal.get(Calendar.YEAR).toString()

        val englishDate = dayOfWeek + ", " + englishMonthName + " " + englishDayNum + " " + englishYearNum
        val instant = GregorianCalendar().toZonedDateTime().toInstant()

        return CalendarDay(
            now.persianYear,
            now.persianMonth + 1,
            now.persianDay,
            true,
            false,
            true,
            now.persianLongDate,
            now.persianVeryShortDate,
            englishDate,
            Date.from(instant),
            false,
        )
    }

    /**
     * Returns cells in display order, in a list whose size is a multiple of 7: the previous
     * month's last days, every day of the requested 1-based month, then the next month's first
     * days. Only cells of the requested month get isMonth. isToday is set only on today's day
     * number, and only when the month is the current one.
     */
    override fun getDays(year: Int, month: Int): ArrayList<CalendarDay> {
        val calToday = persianCalendar.clone() as PersianCalendar
        val dd = calToday.persianDay
        val isCurrentMonth = calToday.persianYear == year && calToday.persianMonth + 1 == month

        val cal = persianCalendar.clone() as PersianCalendar
        cal.setPersianDate(year, month, 1)
        val isLeapYear = cal.isPersianLeapYear()
        // DAY_OF_WEEK % 7 maps Saturday to 0, giving how many cells come before day 1 in a week
        // starting on Saturday. A month starting on Tuesday (3) gets three leading cells, Saturday
        // to Monday; one starting on Saturday gets none.
        var firstDayOfWeek = cal.get(Calendar.DAY_OF_WEEK)
        firstDayOfWeek %= 7

        // daysOfMonth_fa is read by zero-based index; (month - 2 + 12) % 12 wraps so that month 1
        // reads index 11, the twelfth month.
        val daysInMonth = daysOfMonth_fa[month - 1]
        val daysInPreviousMonth = daysOfMonth_fa[(month - 2 + 12) % 12]
        // Only the twelfth month of a leap year gains one day.
        var daysInCurrentMonth = if (isLeapYear && month == 12) daysInMonth + 1 else daysInMonth

        // The year before decides the previous month's length only for month 1, whose previous
        // month is that year's twelfth month.
        val calPrevious = persianCalendar.clone() as PersianCalendar
        calPrevious.setPersianDate(year - 1, month, 1)
        val isPreviousYearLeap = calPrevious.isPersianLeapYear()
        val previousMonthDays = if (month == 1 && isPreviousYearLeap) daysInPreviousMonth + 1 else daysInPreviousMonth

        val days = ArrayList<CalendarDay>()
        val englishMonthsArray = months_en
        val englishDaysArray = weekdays_en

        // Add days from previous month
        if (firstDayOfWeek > 0) {
            // Counting i down keeps the dates ascending: with previousMonthDays 29 and three
            // leading cells, this adds days 27, 28 and 29 in that order.
            for (i in firstDayOfWeek - 1 downTo 0) {
                val cal = persianCalendar.clone() as PersianCalendar
                cal.setPersianDate(if (month == 1) year - 1 else year, if (month == 1) 12 else month - 1, previousMonthDays - i)

                val gCal = GregorianCalendar()
                gCal.time = cal.time
                val dayOfWeek = englishDaysArray[gCal.get(Calendar.DAY_OF_WEEK) - 1]
                val englishMonthName = englishMonthsArray[gCal.get(Calendar.MONTH)]
                val englishDayNum = gCal.get(Calendar.DAY_OF_MONTH).toString()
                val englishYearNum = gCal.get(Calendar.YEAR).toString()
                val englishDate = "$dayOfWeek, $englishMonthName $englishDayNum $englishYearNum"
                val instant = gCal.toZonedDateTime().toInstant()

                days.add(CalendarDay(
                    if (month == 1) year - 1 else year, if (month == 1) 12 else month - 1, previousMonthDays - i, false, false, cal, englishDate, instant
                ))
            }
        }

        // Add days from current month
        for (i in 1..daysInCurrentMonth) {
            val cal = persianCalendar.clone() as PersianCalendar
            cal.setPersianDate(year, month, i)

            val gCal = GregorianCalendar()
            gCal.time = cal.time
            val dayOfWeek = englishDaysArray[gCal.get(Calendar.DAY_OF_WEEK) - 1]
            val englishMonthName = englishMonthsArray[gCal.get(Calendar.MONTH)]
            val englishDayNum = gCal.get(Calendar.DAY_OF_MONTH).toString()
            val englishYearNum = gCal.get(Calendar.YEAR).toString()
            val englishDate = "$dayOfWeek, $englishMonthName $englishDayNum $englishYearNum"
            val instant = gCal.toZonedDateTime().toInstant()

            days.add(CalendarDay(
                year, month, i, i == dd && isCurrentMonth, true, cal, englishDate, instant
            ))
        }

        // Add remaining cells for the next month
        val remainingCells = days.size
        // Pads the last week with the next month. For example, 3 leading cells plus 31 days make
        // 34, and 34 % 7 = 6, so one cell is added; a full last week adds none.
        if (remainingCells % 7 > 0) {
            val extraDays = 7 - (remainingCells % 7)
            for (i in 1..extraDays) {
                val cal = persianCalendar.clone() as PersianCalendar
                // After month 12 comes month 1 of year + 1; at most six days are added, so day i
                // always exists.
                cal.setPersianDate(if (month == 12) year + 1 else year, if (month == 12) 1 else month + 1, i)

                val gCal = GregorianCalendar()
                gCal.time = cal.time
                val dayOfWeek = englishDaysArray[gCal.get(Calendar.DAY_OF_WEEK) - 1]
                val englishMonthName = englishMonthsArray[gCal.get(Calendar.MONTH)]
                val englishDayNum = gCal.get(Calendar.DAY_OF_MONTH).toString()
                val englishYearNum = gCal.get(Calendar.YEAR).toString()
                val englishDate = "$dayOfWeek, $englishMonthName $englishDayNum $englishYearNum"
                val instant = gCal.toZonedDateTime().toInstant()

                days.add(CalendarDay(
                    if (month == 12) year + 1 else year, if (month == 12) 1 else month + 1, i, false, false, cal, englishDate, instant
                ))
            }
        }

        return days
    }

    /**
     * True only when fdate is strictly later than sdate, comparing year, then month, then day;
     * equal dates or a null argument give false.
     */
    override fun compareDates(fdate: CalendarDay?, sdate: CalendarDay?): Boolean {
        return if (fdate == null || sdate == null) {
            false
        } else {
            fdate.year > sdate.year ||
                fdate.year == sdate.year && fdate.month > sdate.month ||
                fdate.year == sdate.year && fdate.month == sdate.month && fdate.day > sdate.day
        }
    }

    /**
     * Moves the date forward by moreMonthNumber months on a new PersianCalendar while keeping the
     * day number; the result has all its boolean flags false.
     */
    override fun addDateToCurrentDate(dayToAdd: CalendarDay, moreMonthNumber: Int): CalendarDay {
        val pCalendar = PersianCalendar()
        pCalendar.setPersianDate(dayToAdd.year, dayToAdd.month,
            dayToAdd.day)
        if (moreMonthNumber != 0) {
            // Works on the 1-based month: month 11 plus 3 gives 14, so the year rises by (14 - 1)
            // / 12 = 1 and the month becomes (14 - 1) % 12 + 1 = 2.
            val month = pCalendar.persianMonth + 1 + moreMonthNumber
            val year: Int = (month - 1) / 12 + pCalendar.persianYear
            pCalendar.setPersianDate(year, (month - 1) % 12 + 1, pCalendar.persianDay)
        }

        val cal = GregorianCalendar()
        cal.time = pCalendar.time
        val dayOfWeek = weekdays_en[cal.get(Calendar.DAY_OF_WEEK) - 1]
        val englishMonthName = months_en[cal.get(Calendar.MONTH)]
        val englishDayNum = cal.get(Calendar.DAY_OF_MONTH).toString()
        val englishYearNum = cal.get(Calendar.YEAR).toString()

        val englishDate = dayOfWeek + ", " + englishMonthName + " " + englishDayNum + " " + englishYearNum
        // Unlike getToday, this Date is taken from the shifted date.
        val instant = cal.toZonedDateTime().toInstant()

        return CalendarDay(
            pCalendar.persianYear,
            pCalendar.persianMonth + 1,
            pCalendar.persianDay,
            false,
            false,
            false,
            pCalendar.persianLongDate,
            pCalendar.persianVeryShortDate,
            englishDate,
            Date.from(instant),
            false,
        )
    }

    /**
     * This and the two converters below differ only in which PersianCalendar string they return;
     * each first sets the clone to the epoch-millisecond timestamp.
     */
    override fun convertGregorianToPersian(gregorinaTimeStamp: Long): String {
        val cal = persianCalendar.clone() as PersianCalendar
        cal.timeInMillis = gregorinaTimeStamp
        return cal.persianLongDate
    }

    override fun convertGregorianToShortPersianTime(gregorinaTimeStamp: Long): String {
        val cal = persianCalendar.clone() as PersianCalendar
        cal.timeInMillis = gregorinaTimeStamp
        return cal.persianShortDate
    }

    override fun convertGregorianToVeryShortPersianDate(gregorinaTimeStamp: Long): String {
        val cal = persianCalendar.clone() as PersianCalendar
        cal.timeInMillis = gregorinaTimeStamp
        return cal.persianVeryShortDate
    }

    /**
     * Builds the same labels as a month-grid cell but leaves every flag false, including the
     * holiday flag that the private factory would compute from Friday.
     */
    override fun convertGregorianToCalendarDay(gregorinaTimeStamp: Long): CalendarDay {
        val cal = persianCalendar.clone() as PersianCalendar
        cal.timeInMillis = gregorinaTimeStamp

        val gCal = GregorianCalendar()
        gCal.time = cal.time
        val dayOfWeek = weekdays_en[gCal.get(Calendar.DAY_OF_WEEK) - 1]
        val englishMonthName = months_en[gCal.get(Calendar.MONTH)]
        val englishDayNum = gCal.get(Calendar.DAY_OF_MONTH).toString()
        val englishYearNum = gCal.get(Calendar.YEAR).toString()
        val englishDate = "$dayOfWeek, $englishMonthName $englishDayNum $englishYearNum"
        val instant = gCal.toZonedDateTime().toInstant()

        return CalendarDay(
            cal.persianYear,
            cal.persianMonth + 1,
            cal.persianDay,
            false,
            false,
            false,
            cal.persianLongDate,
            cal.persianVeryShortDate,
            englishDate,
            Date.from(instant),
            false,
        )
    }
}

/** One cell of the month grid: Fridays are holidays, and no cell starts selected. */
private fun CalendarDay(
    year: Int, month: Int, day: Int, isToday: Boolean, isMonth: Boolean,
    cal: PersianCalendar, englishDate: String, instant: Instant
): CalendarDay = CalendarDay(
    year, month, day, isToday, cal.get(Calendar.DAY_OF_WEEK) == Calendar.FRIDAY, isMonth,
    cal.persianLongDate, cal.persianVeryShortDate, englishDate, Date.from(instant), false
)
