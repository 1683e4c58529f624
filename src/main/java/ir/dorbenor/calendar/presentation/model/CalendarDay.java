/*
 * Immutable value for one calendar cell: its year, month and day numbers, week day, flags for
 * today, holiday, current month and selection, and pre-formatted texts plus a java.util.Date. The
 * two shorter constructors chain into the full one, filling omitted flags with false and omitted
 * texts and date with null. As a result, isSelected is true only when the twelve-argument
 * constructor sets it. equals and hashCode cover all twelve fields, so instances compare by value.
 */
package ir.dorbenor.calendar.presentation.model;

public final class CalendarDay {
  /**
   * Placeholder with zero numbers, false flags and null texts. Because the four-argument
   * constructor fills the same defaults, new CalendarDay(0, 0, 0, 0) equals EMPTY.
   */
  public static final CalendarDay EMPTY =
      new CalendarDay(0, 0, 0, 0, false, false, false, null, null, null, null);

  public final int year;
  public final int month;
  public final int day;
  public final int persianWeekDay;
  public final boolean isToday;
  public final boolean isHoliday;
  public final boolean isCurrentMonth;
  public final String formattedDate;
  public final String persianVeryShortDate;
  public final String formattedDateSecondary;
  /**
   * The field keeps the reference passed in; since Date is mutable, altering that object later
   * alters this day's equals and hashCode results.
   */
  public final java.util.Date formattedGregorianDate;
  public final boolean isSelected;

  public CalendarDay(int year, int month, int day, int persianWeekDay) {
    this(year, month, day, persianWeekDay, false, false, false, null, null, null, null);
  }

  public CalendarDay(
      int year,
      int month,
      int day,
      int persianWeekDay,
      boolean isToday,
      boolean isHoliday,
      boolean isCurrentMonth,
      String formattedDate,
      String persianVeryShortDate,
      String formattedDateSecondary,
      java.util.Date formattedGregorianDate) {
    this(
        year,
        month,
        day,
        persianWeekDay,
        isToday,
        isHoliday,
        isCurrentMonth,
        formattedDate,
        persianVeryShortDate,
        formattedDateSecondary,
        formattedGregorianDate,
        false);
  }

  public CalendarDay(
      int year,
      int month,
      int day,
      int persianWeekDay,
      boolean isToday,
      boolean isHoliday,
      boolean isCurrentMonth,
      String formattedDate,
      String persianVeryShortDate,
      String formattedDateSecondary,
      java.util.Date formattedGregorianDate,
      boolean isSelected) {
    this.year = year;
    this.month = month;
    this.day = day;
    this.persianWeekDay = persianWeekDay;
    this.isToday = isToday;
    this.isHoliday = isHoliday;
    this.isCurrentMonth = isCurrentMonth;
    this.formattedDate = formattedDate;
    this.persianVeryShortDate = persianVeryShortDate;
    this.formattedDateSecondary = formattedDateSecondary;
    this.formattedGregorianDate = formattedGregorianDate;
    this.isSelected = isSelected;
  }

  @Override
  public boolean equals(Object o) {
    // Fields are checked in declaration order, and the first difference returns false, so two days
    // that differ only in isSelected are unequal.
    if (this == o) return true;
    if (!(o instanceof CalendarDay)) return false;
    final CalendarDay other = (CalendarDay) o;
    if (this.year != other.year) return false;
    if (this.month != other.month) return false;
    if (this.day != other.day) return false;
    if (this.persianWeekDay != other.persianWeekDay) return false;
    if (this.isToday != other.isToday) return false;
    if (this.isHoliday != other.isHoliday) return false;
    if (this.isCurrentMonth != other.isCurrentMonth) return false;
    // Each text field treats two nulls as equal and a null against a non-null as different,
    // without calling equals on null.
    if (this.formattedDate == null
        ? other.formattedDate != null
        : !this.formattedDate.equals(other.formattedDate)) return false;
    if (this.persianVeryShortDate == null
        ? other.persianVeryShortDate != null
        : !this.persianVeryShortDate.equals(other.persianVeryShortDate)) return false;
    if (this.formattedDateSecondary == null
        ? other.formattedDateSecondary != null
        : !this.formattedDateSecondary.equals(other.formattedDateSecondary))
      return false;
    if (this.formattedGregorianDate == null
        ? other.formattedGregorianDate != null
        : !this.formattedGregorianDate.equals(other.formattedGregorianDate))
      return false;
    if (this.isSelected != other.isSelected) return false;
    return true;
  }

  @Override
  public int hashCode() {
    // Folds every field into a running 31-based sum in the same order equals compares them, so
    // equal days get equal hashes; int overflow simply wraps.
    final int PRIME = 31;
    int result = 0;
    result = result * PRIME + this.year;
    result = result * PRIME + this.month;
    result = result * PRIME + this.day;
    result = result * PRIME + this.persianWeekDay;
    // Booleans contribute 1231 for true and 1237 for false, the values Boolean.hashCode uses. For
    // EMPTY, the first four steps leave 0, and the three false flags bring the sum to 1237, 39584
    // and 1228341.
    result = result * PRIME + (this.isToday ? 1231 : 1237);
    result = result * PRIME + (this.isHoliday ? 1231 : 1237);
    result = result * PRIME + (this.isCurrentMonth ? 1231 : 1237);
    // A null text or date contributes 0.
    result = result * PRIME + (this.formattedDate == null ? 0 : this.formattedDate.hashCode());
    result =
        result * PRIME + (this.persianVeryShortDate == null ? 0 : this.persianVeryShortDate.hashCode());
    result =
        result * PRIME + (this.formattedDateSecondary == null ? 0 : this.formattedDateSecondary.hashCode());
    result =
        result * PRIME + (this.formattedGregorianDate == null ? 0 : this.formattedGregorianDate.hashCode());
    result = result * PRIME + (this.isSelected ? 1231 : 1237);
    return result;
  }

  @Override
  public String toString() {
    // Lists every field by name, printing null texts and a null date as the word null.
    return "CalendarDay(year="
        + this.year
        + ", month="
        + this.month
        + ", day="
        + this.day
        + ", persianWeekDay="
        + this.persianWeekDay
        + ", isToday="
        + this.isToday
        + ", isHoliday="
        + this.isHoliday
        + ", isCurrentMonth="
        + this.isCurrentMonth
        + ", formattedDate="
        + this.formattedDate
        + ", persianVeryShortDate="
        + this.persianVeryShortDate
        + ", formattedDateSecondary="
        + this.formattedDateSecondary
        + ", formattedGregorianDate="
        + this.formattedGregorianDate
        + ", isSelected="
        + this.isSelected
        + ")";
  }
}
