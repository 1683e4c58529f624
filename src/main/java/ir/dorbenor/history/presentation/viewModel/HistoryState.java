/*
 * Immutable value holder that pairs a selected tab position with a UiState of tab content.
 * Equality, hashing and text form all cover both fields, so two instances with the same index and
 * equal UiState compare equal.
 */
package ir.dorbenor.history.presentation.viewModel;

import ir.dorbenor.core.domain.UiState;

import kotlin.jvm.internal.Intrinsics;

public final class HistoryState {
    public final int currentTabIdx;
    public final UiState tabList;

    /**
     * Rejects a null tabList through Kotlin's null-check helper, which throws before either field
     * is set. currentTabIdx is stored with no range check.
     */
    public HistoryState(int currentTabIdx, UiState tabList) {
        Intrinsics.checkNotNullParameter(tabList, "tabList");
        this.currentTabIdx = currentTabIdx;
        this.tabList = tabList;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HistoryState)) {
            return false;
        }
        HistoryState historyState = (HistoryState) obj;
        if (this.currentTabIdx != historyState.currentTabIdx) {
            return false;
        }
        return Intrinsics.areEqual(this.tabList, historyState.tabList);
    }

    @Override
    public final int hashCode() {
        // Index hash times 31 plus the list hash; for example, index 2 with a list hash of 5 gives
        // 2*31+5 = 67.
        return this.tabList.hashCode() + (Integer.hashCode(this.currentTabIdx) * 31);
    }

    @Override
    public final String toString() {
        return "HistoryState(currentTabIdx=" + this.currentTabIdx + ", tabList=" + this.tabList + ")";
    }
}
