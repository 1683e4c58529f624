/*
 * Wraps a single non-null UiState of bottom navigation items as a value object, delegating
 * equality, hashing and text form entirely to that UiState.
 */
package ir.dorbenor.home.presentation.viewmodel.model;

import ir.dorbenor.core.domain.UiState;

import kotlin.jvm.internal.Intrinsics;

public final class HomeBottomBar {
    public final UiState bottomNavItems;

    public HomeBottomBar(UiState bottomNavItems) {
        // Throws on a null bottomNavItems before the field is set, which lets hashCode dereference
        // the field without a null guard.
        Intrinsics.checkNotNullParameter(bottomNavItems, "bottomNavItems");
        this.bottomNavItems = bottomNavItems;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HomeBottomBar)) {
            return false;
        }
        return Intrinsics.areEqual(this.bottomNavItems, ((HomeBottomBar) obj).bottomNavItems);
    }

    @Override
    public final int hashCode() {
        return this.bottomNavItems.hashCode();
    }

    @Override
    public final String toString() {
        return "HomeBottomBar(bottomNavItems=" + this.bottomNavItems + ")";
    }
}
