/*
 * Holds the live reports as one immutable list; equals, hashCode and toString all delegate to that
 * list, so two states with equal lists are equal.
 */
package ir.dorbenor.gasstation.presentation.viewmodel.livereportbox;

import kotlinx.collections.immutable.ImmutableList;
import kotlinx.collections.immutable.ExtensionsKt;

import kotlin.jvm.internal.Intrinsics;

public final class LiveReportsState {

	/**
	 * Initial value built on an empty persistent list, so readers get an empty list instead of
	 * null.
	 */
	public static final LiveReportsState EMPTY = new LiveReportsState( ExtensionsKt.persistentListOf() );
	public final ImmutableList reportsList;

	public LiveReportsState( ImmutableList reportsList ) {
		Intrinsics.checkNotNullParameter( reportsList, "reportsList" );
		this.reportsList  = reportsList;
	}

	@Override
	public final boolean equals( Object obj ) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof LiveReportsState)) {
			return false;
		}
		return Intrinsics.areEqual( this.reportsList, ((LiveReportsState) obj).reportsList );
	}

	@Override
	public final int hashCode() {
		return this.reportsList.hashCode();
	}

	@Override
	public final String toString() {
		return "LiveReportsState(reportsList=" + this.reportsList + ")";
	}
}
