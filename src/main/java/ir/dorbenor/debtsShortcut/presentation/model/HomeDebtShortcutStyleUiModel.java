/*
 * Wraps one color string used to style a shortcut detail line; two instances are equal when their
 * colors are equal, including when both are null.
 */
package ir.dorbenor.debtsShortcut.presentation.model;

import ir.dorbenor.core.data.model.Domain;

import kotlin.jvm.internal.Intrinsics;

/**
 * UI model for the style of a debt shortcut detail
 */
public final class HomeDebtShortcutStyleUiModel implements Domain {

    public final String color;

    public HomeDebtShortcutStyleUiModel(String color) {
        this.color = color;
    }

    @Override
    public final String toString() {
        return "HomeDebtShortcutStyleUiModel(" +
                "color=" + color +
                ")";
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof HomeDebtShortcutStyleUiModel)) {
            return false;
        }

        HomeDebtShortcutStyleUiModel other = (HomeDebtShortcutStyleUiModel) o;

        if (!Intrinsics.areEqual(this.color,other.color)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Equal to the color's own hash, or 0 for a null color, which keeps it consistent with the
        // null-safe check in equals.
        return this.color == null ? 0 : this.color.hashCode();
    }
}
