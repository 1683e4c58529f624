/*
 * Immutable value of four non-null strings: key, name, target name and target type. The
 * constructor rejects any null, equals requires all four to match, hashCode folds all four, and
 * toString prints them in field order.
 */
package ir.dorbenor.history.domain.entity;


import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class HistoryDataM {

    @NotNull
    public final String key;
    @NotNull
    public final String name;
    @NotNull
    public final String targetName;
    @NotNull
    public final String targetType;

    /**
     * Each null check throws before any field is set, naming the offending parameter.
     */
    public HistoryDataM(@NotNull String key, @NotNull String name, @NotNull String targetName, @NotNull String targetType) {
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(targetName, "targetName");
        Intrinsics.checkNotNullParameter(targetType, "targetType");
        this.key = key;
        this.name = name;
        this.targetName = targetName;
        this.targetType = targetType;
    }

    @Override
    public int hashCode() {
        // Same value as the usual field-order fold with multiplier 31, with targetType added last;
        // hashes 1, 2, 3 and 4 give 4 + ((1*31+2)*31+3)*31 = 31810.
        return targetType.hashCode() + ((key.hashCode() * 31 + name.hashCode()) * 31 + targetName.hashCode()) * 31;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof HistoryDataM)) {
            return false;
        }
        HistoryDataM historyDataM = (HistoryDataM) other;
        // Comparison stops at the first differing field, starting with key.
        if (!Intrinsics.areEqual(key, historyDataM.key)) {
            return false;
        }
        if (!Intrinsics.areEqual(name, historyDataM.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(targetName, historyDataM.targetName)) {
            return false;
        }
        if (!Intrinsics.areEqual(targetType, historyDataM.targetType)) {
            return false;
        }
        return true;
    }

    @NotNull
    @Override
    public String toString() {
        // Strings print as they are, with no quoting, so a value containing a comma reads like a
        // field separator.
        return "HistoryDataM(" +
                "key=" + key +
                ", name=" + name +
                ", targetName=" + targetName +
                ", targetType=" + targetType +
                ')';
    }
}
