package ir.dorbenor.calendar.domain

import ir.dorbenor.calendar.presentation.model.CalendarDay
import ir.dorbenor.calendar.presentation.util.CalendarConstants
import ir.dorbenor.persianCalendar.PersianCalendar
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar

class CalendarUseCase(
    private val persianCalendar: PersianCalendar
) {
    companion object {
        /**
         * Moves a Persian date by moreMonthNumber months, keeping the day of month. For example, persianMonth 10
         * and moreMonthNumber = 3 give month 14, so the year goes up by 1 and the month becomes 2.
         */
        fun addDateToCurrentDate(currentDate: CalendarDay, moreMonthNumber: Int): CalendarDay {
            val persianCalendar = PersianCalendar()
            persianCalendar.setPersianDate(
                /* year = */ currentDate.year,
                /* month = */ currentDate.month,
                /* dayOfMonth = */ currentDate.day
            )

            // When moreMonthNumber is 0 the date is not recomputed, and the result describes currentDate as it
            // was set.
            if (moreMonthNumber != 0) {
                val calendar = persianCalendar.persianYear
                val month = persianCalendar.persianMonth.plus(1).plus(moreMonthNumber)

                val calculatedYear = calendar.plus(Math.floorDiv(month - 1, 12))
                val calculatedMonth = Math.floorMod(month - 1, 12) + 1

                persianCalendar.setPersianDate(
                    calculatedYear,
                    calculatedMonth,
                    persianCalendar.persianDay
                )
            }

            // A separate GregorianCalendar at the same instant supplies the English weekday,
            // month, day and year.
            val gregorianCurrentDate = GregorianCalendar()
            gregorianCurrentDate.time = persianCalendar.time

            // weekOfYear receives DAY_OF_WEEK, not a week number. isToday and isCurrentMonth are
            // always false here.
            return CalendarDay(
                /* year = */ persianCalendar.persianYear,
                /* month = */ persianCalendar.persianMonth + 1,
                /* day = */ persianCalendar.persianDay,
                /* weekOfYear = */ persianCalendar.get(Calendar.DAY_OF_WEEK),
                /* isToday = */ false, /* isHoliday = */ false,
                /* isCurrentMonth = */ false,
                /* formattedPersianDate = */ persianCalendar.persianLongDate,
                /* dayString = */ persianCalendar.persianVeryShortDate,
                /* formattedEnglishDate = */ "${
                    CalendarConstants.weekdays_en[gregorianCurrentDate.get(Calendar.DAY_OF_WEEK) - 1]
                }, ${CalendarConstants.months_en[gregorianCurrentDate.get(Calendar.MONTH)]} ${
                    gregorianCurrentDate.get(Calendar.DAY_OF_MONTH)
                } ${gregorianCurrentDate.get(Calendar.YEAR)}",
                /* zonedDateTime = */ Date.from(gregorianCurrentDate.toZonedDateTime().toInstant())
            )
        }
    }

    fun convertGregorianToPersian(timeInMillis: Long): String {
        // Each converter works on a clone, so setting timeInMillis never changes the injected
        // calendar shared by every call.
        val persianCalendar = persianCalendar.clone() as PersianCalendar
        persianCalendar.timeInMillis = timeInMillis
        return persianCalendar.persianLongDate
    }

    // Formats a Gregorian time in milliseconds as a very short Persian date
    fun convertGregorianToVeryShortPersianDate(timeInMillis: Long): String {
        val persianCalendar = persianCalendar.clone() as PersianCalendar
        persianCalendar.timeInMillis = timeInMillis
        return persianCalendar.persianVeryShortDate
    }

    fun convertGregorianToShortPersianTime(timeInMillis: Long): String {
        val persianCalendar = persianCalendar.clone() as PersianCalendar
        persianCalendar.timeInMillis = timeInMillis
        return persianCalendar.persianShortDate
    }

    /**
     * Builds the same CalendarDay shape as getDays, but flagged as neither today nor in the
     * current month.
     */
    fun convertGregorianToCalendarDay(timeInMillis: Long): CalendarDay {
        val persianCalendar = persianCalendar.clone() as PersianCalendar
        persianCalendar.timeInMillis = timeInMillis
        val gregorianCurrentDate = GregorianCalendar()
        gregorianCurrentDate.time = persianCalendar.time

        return CalendarDay(
            /* year = */ persianCalendar.persianYear,
            /* month = */ persianCalendar.persianMonth + 1,
            /* day = */ persianCalendar.persianDay,
            /* weekOfYear = */ persianCalendar.get(Calendar.DAY_OF_WEEK),
            /* isToday = */ false, /* isHoliday = */ false,
            /* isCurrentMonth = */ false,
            /* formattedPersianDate = */ persianCalendar.persianLongDate,
            /* dayString = */ persianCalendar.persianVeryShortDate,
            /* formattedEnglishDate = */ "${
                CalendarConstants.weekdays_en[gregorianCurrentDate.get(Calendar.DAY_OF_WEEK) - 1]
            }, ${CalendarConstants.months_en[gregorianCurrentDate.get(Calendar.MONTH)]} ${
                gregorianCurrentDate.get(Calendar.DAY_OF_MONTH)
            } ${gregorianCurrentDate.get(Calendar.YEAR)}",
            /* zonedDateTime = */ Date.from(gregorianCurrentDate.toZonedDateTime().toInstant())
        )
    }

    /**
     * month is 1-based here, while persianMonth is 0-based, hence the +1 in the comparisons and
     * results.
     */
    fun getDays(year: Int, month: Int): ArrayList<CalendarDay> {
        val persianCalendar = persianCalendar.clone() as PersianCalendar
        // todayDay is 0 when the requested month is not the injected calendar's month. Since days
        // start at 1, no day is then marked as today.
        val todayDay = if ((persianCalendar.persianYear == year) and
            ((persianCalendar.persianMonth + 1) == month)
        ) persianCalendar.persianDay else 0

        // Initialize persianCalendar and set it to the selected month and year and first
        // day of month
        val persianCalendarFirstDayOfMonth = persianCalendar.clone() as PersianCalendar
        persianCalendarFirstDayOfMonth.setPersianDate(year, month, 1)

        // Find Jalali Leap Year
        val firstDayYear = persianCalendarFirstDayOfMonth.persianYear
        // Only used below to give month 12 one extra day. The year is read back from the calendar
        // set to the first day.
        val isJalaliLeapYear = (
            ((firstDayYear - 474L).toDouble().mod(2820.0) + 474L + 38.0) * 682.0
        ).mod(2816.0) < 682L

        // Update the number of days in the month depending on the leap year
        val daysInMonth = CalendarConstants.daysOfMonth_fa[month - 1].let {
            if (isJalaliLeapYear and (month == 12)) {
                it + 1
            } else {
                it
            }
        }

        // Create a list to store the days of the selected month
        return ArrayList<CalendarDay>().apply {
            // Each day gets its own clone, so earlier entries are not changed by later
            // setPersianDate calls.
            for (cDay in 1..daysInMonth) {
                // Create a new Persian calendar instance for each day of the month
                val calendar = persianCalendar.clone() as PersianCalendar

                // Set the Persian date to the current day of the month
                calendar.setPersianDate(year, month, cDay)

                // Check if the current day is today's date
                val isToday = cDay == todayDay

                // Calendar.DAY_OF_WEEK runs from 1 (Sunday) to 7, hence the -1 when indexing
                // weekdays_en. MONTH is already 0-based.
                val gregorianCurrentDate = GregorianCalendar()
                gregorianCurrentDate.time = calendar.time

                // Add the CalendarDay object to the list
                add(
                    CalendarDay(
                        /* year = */ calendar.persianYear,
                        /* month = */ calendar.persianMonth + 1,
                        /* day = */ calendar.persianDay,
                        /* weekOfYear = */ calendar.get(Calendar.DAY_OF_WEEK),
                        /* isToday = */ isToday,
                        /* isHoliday = */ calendar.get(Calendar.DAY_OF_WEEK) == PersianCalendar.FRIDAY,
                        /* isCurrentMonth = */ true,
                        /* formattedPersianDate = */ calendar.persianLongDate,
                        /* dayString = */ calendar.persianVeryShortDate,
                        /* formattedEnglishDate = */ "${
                            CalendarConstants.weekdays_en[gregorianCurrentDate.get(Calendar.DAY_OF_WEEK) - 1]
                        }, ${CalendarConstants.months_en[gregorianCurrentDate.get(Calendar.MONTH)]} ${
                            gregorianCurrentDate.get(Calendar.DAY_OF_MONTH)
                        } ${gregorianCurrentDate.get(Calendar.YEAR)}",
                        /* zonedDateTime = */ Date.from(gregorianCurrentDate.toZonedDateTime().toInstant())
                    )
                )
            }
        }
    }

    /**
     * The result is always flagged as today and in the current month, whatever time the injected
     * calendar holds.
     */
    fun getToday(): CalendarDay {
        val persianCalendar = persianCalendar.clone() as PersianCalendar
        val gregorianCurrentDate = GregorianCalendar()
        gregorianCurrentDate.time = persianCalendar.time

        return CalendarDay(
            /* year = */ persianCalendar.persianYear,
            /* month = */ persianCalendar.persianMonth + 1,
            /* day = */ persianCalendar.persianDay,
            /* weekOfYear = */ persianCalendar.get(Calendar.DAY_OF_WEEK),
            /* isToday = */ true, /* isHoliday = */ false,
            /* isCurrentMonth = */ true,
            /* formattedPersianDate = */ persianCalendar.persianLongDate,
            /* dayString = */ persianCalendar.persianVeryShortDate,
            /* formattedEnglishDate = */ "${
                CalendarConstants.weekdays_en[gregorianCurrentDate.get(Calendar.DAY_OF_WEEK) - 1]
            }, ${CalendarConstants.months_en[gregorianCurrentDate.get(Calendar.MONTH)]} ${
                gregorianCurrentDate.get(Calendar.DAY_OF_MONTH)
            } ${gregorianCurrentDate.get(Calendar.YEAR)}",
            /* zonedDateTime = */ Date.from(gregorianCurrentDate.toZonedDateTime().toInstant())
        )
    }
}
