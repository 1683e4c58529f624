/*
 * Holds the state shown by the debt shortcut section: an immutable list of debt entries and the
 * license of the current car. Both fields are required non-null, so hashing needs no null guards,
 * and EMPTY gives a ready-made starting state.
 */
package ir.dorbenor.debtsShortcut.presentation.viewmodel;

import kotlinx.collections.immutable.ImmutableList;
import kotlinx.collections.immutable.ExtensionsKt;

import kotlin.jvm.internal.Intrinsics;

public final class DebtsShortcutUiState {

    /**
     * One shared instance with a persistent empty list; it is shared rather than recreated, since
     * both fields are final and the list type is immutable.
     */
    public static final DebtsShortcutUiState EMPTY = new DebtsShortcutUiState("", ExtensionsKt.persistentListOf());

    public final ImmutableList debtsList;
    public final String currentCarLicense;

    public DebtsShortcutUiState(
            String currentCarLicense,
            ImmutableList debtsList
    ) {
        // The constructor takes the license first, while equals, hashCode and toString handle
        // debtsList first.
        Intrinsics.checkNotNullParameter(debtsList, "debtsList");
        Intrinsics.checkNotNullParameter(currentCarLicense, "currentCarLicense");

        this.debtsList = debtsList;
        this.currentCarLicense = currentCarLicense;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof DebtsShortcutUiState)) {
            return false;
        }

        DebtsShortcutUiState other = (DebtsShortcutUiState) o;

        if (!Intrinsics.areEqual(this.debtsList, other.debtsList)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.currentCarLicense, other.currentCarLicense)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The list hash times 31, plus the license hash. Equality on the list follows the list's
        // own equals, so its contents decide it.
        int result = this.debtsList.hashCode() * 31;
        return result + this.currentCarLicense.hashCode();
    }

    @Override
    public final String toString() {
        return "DebtsShortcutUiState(debtsList=" + this.debtsList + ", currentCarLicense=" +
                this.currentCarLicense + ')';
    }
}
