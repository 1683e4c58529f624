/*
 * Immutable value that bundles three UiState values for a calendar: today, the days of the month
 * and the current month. equals, hashCode and toString each cover all three fields, so two
 * instances are equal exactly when each pair of fields is equal.
 */
package ir.dorbenor.carService.presentation.calendar;


import ir.dorbenor.core.domain.UiState;

import kotlin.jvm.internal.Intrinsics;

public final class CalendarUiState {
    public final UiState currentMonth;
    public final UiState monthDays;
    public final UiState today;

    /**
     * Parameters come in the order today, monthDays, currentMonth, which differs from the field
     * declaration order, so positional callers must follow this order. Null for any of the three
     * is rejected.
     */
    public CalendarUiState(UiState today, UiState monthDays, UiState currentMonth) {
        Intrinsics.checkNotNullParameter(today, "today");
        Intrinsics.checkNotNullParameter(monthDays, "monthDays");
        Intrinsics.checkNotNullParameter(currentMonth, "currentMonth");
        this.today = today;
        this.monthDays = monthDays;
        this.currentMonth = currentMonth;
    }

    public final int hashCode() {
        // Folds the fields as (today*31 + monthDays)*31 + currentMonth, using the same three
        // fields as equals.
        return this.currentMonth.hashCode() + (this.today.hashCode() * 31 + this.monthDays.hashCode()) * 31;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CalendarUiState)) {
            return false;
        }
        CalendarUiState calendarUiState = (CalendarUiState) obj;
        return Intrinsics.areEqual(this.today, calendarUiState.today) && Intrinsics.areEqual(this.monthDays, calendarUiState.monthDays) && Intrinsics.areEqual(this.currentMonth, calendarUiState.currentMonth);
    }

    public final String toString() {
        return "CalendarUiState(today=" + this.today + ", monthDays=" + this.monthDays + ", currentMonth=" + this.currentMonth + ")";
    }
}
