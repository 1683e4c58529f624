package ir.dorbenor.carService.presentation.calendar;

import io.sentry.IntegrationName$_CC;

import ir.dorbenor.core.domain.UiState;

import okio.Okio__OkioKt;

public final class CalendarUiState {
    public final UiState currentMonth;
    public final UiState monthDays;
    public final UiState today;

    /**
     * Parameters come in the order today, monthDays, currentMonth, the reverse of the field
     * declarations, so positional callers must keep that order. A null argument fails at the
     * checks below instead of later.
     */
    public CalendarUiState(UiState today, UiState monthDays, UiState currentMonth) {
        Okio__OkioKt.checkNotNullParameter(today, "today");
        Okio__OkioKt.checkNotNullParameter(monthDays, "monthDays");
        Okio__OkioKt.checkNotNullParameter(currentMonth, "currentMonth");
        this.today = today;
        this.monthDays = monthDays;
        this.currentMonth = currentMonth;
    }

    public final int hashCode() {
        return this.currentMonth.hashCode() + IntegrationName$_CC.m(this.monthDays, this.today.hashCode() * 31, 31);
    }

    /**
     * Equality covers all three states and must stay in step with hashCode, which combines the
     * same three fields.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CalendarUiState)) {
            return false;
        }
        CalendarUiState calendarUiState = (CalendarUiState) obj;
        return Okio__OkioKt.areEqual(this.today, calendarUiState.today) && Okio__OkioKt.areEqual(this.monthDays, calendarUiState.monthDays) && Okio__OkioKt.areEqual(this.currentMonth, calendarUiState.currentMonth);
    }

    public final String toString() {
        return "CalendarUiState(today=" + this.today + ", monthDays=" + this.monthDays + ", currentMonth=" + this.currentMonth + ")";
    }
}
