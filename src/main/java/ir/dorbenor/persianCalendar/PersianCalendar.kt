package ir.dorbenor.persianCalendar

import com.ibm.icu.text.SimpleDateFormat
import com.ibm.icu.util.ULocale
import java.util.GregorianCalendar
import com.ibm.icu.util.PersianCalendar as IcuPersianCalendar

/**
 * A GregorianCalendar that also reads and sets its instant as a Persian (Solar Hijri) date; the
 * conversion and the month names are ICU4J's PersianCalendar. persianMonth is 0-based, while
 * setPersianDate takes a 1-based month; out-of-range months and days roll over into the
 * neighbouring year or month.
 */
class PersianCalendar : GregorianCalendar() {

    private fun persian(): IcuPersianCalendar =
        IcuPersianCalendar(com.ibm.icu.util.TimeZone.getTimeZone(timeZone.id), LOCALE).also {
            it.timeInMillis = timeInMillis
        }

    val persianYear: Int get() = persian().get(IcuPersianCalendar.YEAR)

    val persianMonth: Int get() = persian().get(IcuPersianCalendar.MONTH)

    val persianDay: Int get() = persian().get(IcuPersianCalendar.DAY_OF_MONTH)

    /** "1403/01/05" */
    val persianVeryShortDate: String get() = format("yyyy/MM/dd")

    /** "5 فروردین 1403" */
    val persianShortDate: String get() = format("d MMMM yyyy")

    /** "یکشنبه 5 فروردین 1403" */
    val persianLongDate: String get() = format("EEEE d MMMM yyyy")

    fun setPersianDate(year: Int, month: Int, day: Int) {
        val cal = persian()
        cal.set(IcuPersianCalendar.EXTENDED_YEAR, year)
        cal.set(IcuPersianCalendar.MONTH, month - 1)
        cal.set(IcuPersianCalendar.DAY_OF_MONTH, day)
        timeInMillis = cal.timeInMillis
    }

    fun isPersianLeapYear(): Boolean = persian().getActualMaximum(IcuPersianCalendar.DAY_OF_YEAR) == 366

    private fun format(pattern: String): String {
        val cal = persian()
        return SimpleDateFormat(pattern, LOCALE).also { it.calendar = cal }.format(cal.time)
    }

    companion object {
        /** Calendar.FRIDAY, reachable from Kotlin through this class's name. */
        const val FRIDAY = java.util.Calendar.FRIDAY

        private val LOCALE = ULocale("fa_IR@calendar=persian;numbers=latn")
    }
}
