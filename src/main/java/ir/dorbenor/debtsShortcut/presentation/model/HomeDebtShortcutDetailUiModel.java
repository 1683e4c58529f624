/*
 * Pairs a line of text with a HomeDebtShortcutStyleUiModel so a shortcut can show a styled detail.
 * Either field may be null, and equals and hashCode treat null as a value of its own and defer to
 * the style's own comparison.
 */
package ir.dorbenor.debtsShortcut.presentation.model;

import ir.dorbenor.core.data.model.Domain;

import kotlin.jvm.internal.Intrinsics;

/**
 * UI model for a detail line of a debt shortcut
 */
public final class HomeDebtShortcutDetailUiModel implements Domain {

    public final String text;
    public final HomeDebtShortcutStyleUiModel style;

    public HomeDebtShortcutDetailUiModel(
            String text,
            HomeDebtShortcutStyleUiModel style
    ) {
        this.text = text;
        this.style = style;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof HomeDebtShortcutDetailUiModel)) {
            return false;
        }

        HomeDebtShortcutDetailUiModel other = (HomeDebtShortcutDetailUiModel) o;

        if (!Intrinsics.areEqual(this.text,other.text)) {
            return false;
        }
        // Defers to HomeDebtShortcutStyleUiModel.equals, so two distinct style objects with the
        // same color compare equal.
        if (!Intrinsics.areEqual(this.style,other.style)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        Object string = this.text;
        int i1 = string == null ? 0 : string.hashCode();
        // For example, a null text and a null style give 0*31 + 0 = 0.
        int result = i1 * 31;
        string = this.style;
        int i2 = string == null ? 0 : string.hashCode();
        return result + i2;
    }

    @Override
    public final String toString() {
        return "HomeDebtShortcutDetailUiModel(text=" + this.text + ", style=" + this.style + ')';
    }
}
