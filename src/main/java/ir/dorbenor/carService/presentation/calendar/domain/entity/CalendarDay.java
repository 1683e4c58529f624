/*
 * Immutable calendar cell: a year, month and day, flags for today, holiday, current month and
 * selection, three optional formatted strings and an optional Date. The full constructor stores
 * every argument as given. The mask constructor replaces chosen arguments with false or null,
 * always passes false for isSelected, and then delegates to the full one. equals and hashCode
 * cover all eleven fields, so two days that differ only in selection are not equal.
 */
package ir.dorbenor.carService.presentation.calendar.domain.entity;


import java.util.Date;

import kotlin.jvm.internal.Intrinsics;

public final class CalendarDay {
    /**
     * May be null, as may the three String fields. The mask constructor passes null here when bit
     * 512 is set, and hashCode counts null as 0.
     */
    public final Date formattedGregorianDate;
    public final boolean isCurrentMonth;
    public final boolean isHoliday;
    /**
     * Only the full constructor can set this to true; the mask constructor always passes false.
     */
    public final boolean isSelected;
    public final boolean isToday;
    public final int month;
    public final int year;
    public final int day;
    public final String formattedDate;
    public final String persianVeryShortDate;
    public final String formattedDateSecondary;

    // Set bits of defaultsMask make the matching parameters fall back to their defaults.
    public CalendarDay(int year, int month, int day, boolean isToday, boolean isHoliday, boolean isCurrentMonth, String formattedDate, String persianVeryShortDate, String formattedDateSecondary, Date formattedGregorianDate, int defaultsMask) {
        // Bit 8 clears isToday, 16 clears isHoliday, 32 clears isCurrentMonth, 64 nulls
        // formattedDate, 128 nulls persianVeryShortDate, 256 nulls formattedDateSecondary and 512
        // nulls formattedGregorianDate. Bits 1, 2 and 4 are ignored, so year, month and day are
        // always kept. For example, a mask of 72 (8 | 64) gives isToday false and formattedDate
        // null and keeps every other argument.
        this(year, month, day, (defaultsMask & 8) != 0 ? false : isToday, (defaultsMask & 16) != 0 ? false : isHoliday, (defaultsMask & 32) != 0 ? false : isCurrentMonth, (defaultsMask & 64) != 0 ? null : formattedDate, (defaultsMask & 128) != 0 ? null : persianVeryShortDate, (defaultsMask & 256) != 0 ? null : formattedDateSecondary, (defaultsMask & 512) != 0 ? null : formattedGregorianDate, false);
    }

    /**
     * Lists the fields in the full constructor's parameter order, with isSelected last.
     */
    public final String toString() {
        StringBuilder builder = new StringBuilder("CalendarDay(year=");
        builder.append(this.year);
        builder.append(", month=");
        builder.append(this.month);
        builder.append(", day=");
        builder.append(this.day);
        builder.append(", isToday=");
        builder.append(this.isToday);
        builder.append(", isHoliday=");
        builder.append(this.isHoliday);
        builder.append(", isCurrentMonth=");
        builder.append(this.isCurrentMonth);
        builder.append(", formattedDate=");
        builder.append(this.formattedDate);
        builder.append(", persianVeryShortDate=");
        builder.append(this.persianVeryShortDate);
        builder.append(", formattedDateSecondary=");
        builder.append(this.formattedDateSecondary);
        builder.append(", formattedGregorianDate=");
        builder.append(this.formattedGregorianDate);
        builder.append(", isSelected=");
        return builder.append(this.isSelected).append(")").toString();
    }

    /**
     * Stores every argument as given without null checks, so the four reference fields may hold
     * null.
     */
    public CalendarDay(int year, int month, int day, boolean isToday, boolean isHoliday, boolean isCurrentMonth, String formattedDate, String persianVeryShortDate, String formattedDateSecondary, Date formattedGregorianDate, boolean isSelected) {
        this.year = year;
        this.month = month;
        this.day = day;
        this.isToday = isToday;
        this.isHoliday = isHoliday;
        this.isCurrentMonth = isCurrentMonth;
        this.formattedDate = formattedDate;
        this.persianVeryShortDate = persianVeryShortDate;
        this.formattedDateSecondary = formattedDateSecondary;
        this.formattedGregorianDate = formattedGregorianDate;
        this.isSelected = isSelected;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CalendarDay)) {
            return false;
        }
        CalendarDay calendarDay = (CalendarDay) obj;
        // Checks the cheap primitive fields first and returns early on the first mismatch.
        if (this.year != calendarDay.year || this.month != calendarDay.month || this.day != calendarDay.day || this.isToday != calendarDay.isToday || this.isHoliday != calendarDay.isHoliday || this.isCurrentMonth != calendarDay.isCurrentMonth) {
            return false;
        }
        String formattedDate = this.formattedDate;
        String otherFormattedDate = calendarDay.formattedDate;
        // Intrinsics.areEqual treats two nulls as equal and a null and a non-null value as
        // different. The same holds for the three comparisons below.
        if (!Intrinsics.areEqual(formattedDate, otherFormattedDate)) {
            return false;
        }
        String shortDate = this.persianVeryShortDate;
        String otherShortDate = calendarDay.persianVeryShortDate;
        if (!Intrinsics.areEqual(shortDate, otherShortDate)) {
            return false;
        }
        String secondaryDate = this.formattedDateSecondary;
        String otherSecondaryDate = calendarDay.formattedDateSecondary;
        if (!Intrinsics.areEqual(secondaryDate, otherSecondaryDate)) {
            return false;
        }
        Date gregorianDate = this.formattedGregorianDate;
        Date otherGregorianDate = calendarDay.formattedGregorianDate;
        if (!Intrinsics.areEqual(gregorianDate, otherGregorianDate)) {
            return false;
        }
        // Selection is compared last, so toggling it alone makes two days unequal.
        return this.isSelected == calendarDay.isSelected;
    }

    public final int hashCode() {
        // Applies multiplier 31 in equals order, with booleans as 1 or 0. For year 1402, month 1,
        // day 1 the first steps give 1402*31+1 = 43463, then 43463*31+1 = 1347354. Larger values
        // wrap around silently in int arithmetic.
        int result = ((((((this.year * 31) + this.month) * 31) + this.day) * 31) + (this.isToday ? 1 : 0)) * 31;
        int holidayHash = this.isHoliday ? 1 : 0;
        int currentMonthHash = this.isCurrentMonth ? 1 : 0;
        // Any null String field contributes 0 rather than calling hashCode on null.
        int withFormattedDate = (((((result + holidayHash) * 31) + currentMonthHash) * 31) + (this.formattedDate == null ? 0 : this.formattedDate.hashCode())) * 31;
        int gregorianHash = 0;
        String shortDate = this.persianVeryShortDate;
        int withShortDate = (withFormattedDate + (shortDate == null ? 0 : shortDate.hashCode())) * 31;
        String secondaryDate = this.formattedDateSecondary;
        int withSecondaryDate = (withShortDate + (secondaryDate == null ? 0 : secondaryDate.hashCode())) * 31;
        Date date = this.formattedGregorianDate;
        if (date != null) {
            gregorianHash = date.hashCode();
        }
        int withGregorianDate = (withSecondaryDate + gregorianHash) * 31;
        return withGregorianDate + (this.isSelected ? 1 : 0);
    }
}
