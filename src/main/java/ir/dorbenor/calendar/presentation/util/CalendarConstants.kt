package ir.dorbenor.calendar.presentation.util

/**
 * Names and month lengths the Persian date picker reads: English weekday names indexed by
 * Calendar.DAY_OF_WEEK - 1 (Sunday first), English month names indexed by Calendar.MONTH, and the
 * days of the twelve Persian months in a common year (Esfand gets one more in a leap year).
 */
object CalendarConstants {
    @JvmField
    val weekdays_en = arrayOf("Sunday", "Monday", "Tuesday", "Wednesday", "Thursday", "Friday", "Saturday")

    @JvmField
    val months_en = arrayOf(
        "January", "February", "March", "April", "May", "June",
        "July", "August", "September", "October", "November", "December"
    )

    @JvmField
    val daysOfMonth_fa = intArrayOf(31, 31, 31, 31, 31, 31, 30, 30, 30, 30, 30, 29)
}
