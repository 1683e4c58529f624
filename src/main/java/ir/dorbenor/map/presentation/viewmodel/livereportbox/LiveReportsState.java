/*
 * Immutable wrapper around one non-null ImmutableList of reports, with equality, hashing and
 * toString delegated to that list so two states holding equal lists are equal.
 */
package ir.dorbenor.map.presentation.viewmodel.livereportbox;

import kotlinx.collections.immutable.ImmutableList;
import kotlinx.collections.immutable.ExtensionsKt;

import kotlin.jvm.internal.Intrinsics;

/**
 * Represents the UI state for the live reports list.
 */
public final class LiveReportsState
{

    public final ImmutableList reportsList;

    public LiveReportsState(ImmutableList reportsList)
    {
        // Throws at construction if a null list is passed, so reportsList is never null and
        // hashCode can call it directly.
        Intrinsics.checkNotNullParameter(reportsList, "reportsList");
        this.reportsList = reportsList;
    }

    /**
     * Starting value backed by an empty persistent list.
     */
    public static final LiveReportsState EMPTY = new LiveReportsState(ExtensionsKt.persistentListOf());

    @Override
    public final boolean equals(Object obj)
    {
        // The same reference skips the list comparison and returns true.
        if (this != obj)
        {
            if (!(obj instanceof LiveReportsState))
            {
                return false;
            }
            LiveReportsState other = (LiveReportsState) obj;
            if (!Intrinsics.areEqual(this.reportsList, other.reportsList))
            {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode()
    {
        return this.reportsList.hashCode();
    }

    @Override
    public final String toString()
    {
        return "LiveReportsState(reportsList=" + this.reportsList + ")";
    }
}
