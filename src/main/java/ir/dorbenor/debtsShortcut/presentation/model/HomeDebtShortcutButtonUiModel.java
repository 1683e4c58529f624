/*
 * Immutable value holder for a debt shortcut's button: whether it is disabled, its title, and two
 * route strings, goesTo and routeType. All three strings may be null. Equality and hashing compare
 * all four fields, and null strings count as equal to each other.
 */
package ir.dorbenor.debtsShortcut.presentation.model;

import ir.dorbenor.core.data.model.Domain;

import kotlin.jvm.internal.Intrinsics;

/**
 * UI model for the button of a debt shortcut
 */
public final class HomeDebtShortcutButtonUiModel implements Domain {

    public final boolean disabled;
    public final String title;
    public final String goesTo;
    public final String routeType;

    public HomeDebtShortcutButtonUiModel(
            boolean disabled,
            String title,
            String goesTo,
            String routeType
    ) {
        this.disabled = disabled;
        this.title = title;
        this.goesTo = goesTo;
        this.routeType = routeType;
    }

    @Override
    public final String toString() {
        return "HomeDebtShortcutButtonUiModel(" +
                "disabled=" + disabled +
                ", title=" + title +
                ", goesTo=" + goesTo +
                ", routeType=" + routeType +
                ")";
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof HomeDebtShortcutButtonUiModel)) {
            return false;
        }

        HomeDebtShortcutButtonUiModel other = (HomeDebtShortcutButtonUiModel) o;

        if (this.disabled != other.disabled) {
            return false;
        }
        // Intrinsics.areEqual is null-safe, so two null titles compare equal and no separate null
        // check is needed here or for the other strings.
        if (!Intrinsics.areEqual(this.title,other.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.goesTo,other.goesTo)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.routeType,other.routeType)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Each field is folded in with the usual multiply-by-31 scheme, and the boolean maps to
        // 1231 or 1237 as Boolean.hashCode does. With disabled true and all strings null, 1231*31
        // = 38161, then 1182991, then 36672721, which is returned.
        int result = (this.disabled ? 1231 : 1237) * 31;
        String string = this.title;
        int i3 = string == null ? 0 : string.hashCode();
        result = (result + i3) * 31;
        string = this.goesTo;
        int i4 = string == null ? 0 : string.hashCode();
        result = (result + i4) * 31;
        string = this.routeType;
        int i5 = string == null ? 0 : string.hashCode();
        return result + i5;
    }
}
