/*
 * Describes one history tab as an immutable Domain value: a key, a display name, a route target
 * and type, an optional immutable list of sub-items, and the index of the selected sub-item. The
 * four strings must be non-null, while subItems may be null, and hashCode, equals and toString
 * accept that null. hashCode and equals use all six fields, so two tabs that differ only in their
 * selected index are unequal.
 */
package ir.dorbenor.history.presentation.model;


import ir.dorbenor.core.data.model.Domain;

import kotlinx.collections.immutable.ImmutableList;

import kotlin.jvm.internal.Intrinsics;

public final class HistoryTabItemUiModel implements Domain {

	public final String key;
	public final String name;
	public final String routeTarget;
	public final String routeType;
	/**
	 * Stored exactly as passed, with no check against the size of subItems, so any int, including
	 * a negative one, is kept.
	 */
	public final int selectedSubItemIndex;
	public final ImmutableList subItems;

	static {
		new HistoryTabItemUiModel( 0, "", "", "", "", null );
	}

	/**
	 * selectedSubItemIndex comes first in the parameter list, ahead of the four required strings
	 * and the nullable subItems.
	 */
	public HistoryTabItemUiModel( int selectedSubItemIndex, String key, String name, String routeTarget, String routeType, ImmutableList subItems ) {
		Intrinsics.checkNotNullParameter( key, "key" );
		Intrinsics.checkNotNullParameter( name, "name" );
		Intrinsics.checkNotNullParameter( routeTarget, "routeTarget" );
		Intrinsics.checkNotNullParameter( routeType, "routeType" );
		this.selectedSubItemIndex  = selectedSubItemIndex;
		this.key  = key;
		this.name  = name;
		this.routeTarget  = routeTarget;
		this.routeType  = routeType;
		this.subItems  = subItems;
	}

	@Override
	public final int hashCode() {
		// The index starts the 31-multiplier fold, e.g. index 1 contributes 31 before key's hash
		// is added; int overflow wraps.
		int hash = ((((this.selectedSubItemIndex * 31 + this.key.hashCode()) * 31 + this.name.hashCode()) * 31 + this.routeTarget.hashCode()) * 31 + this.routeType.hashCode()) * 31;
		ImmutableList immutableList = this.subItems;
		// A null subItems list contributes 0 instead of throwing.
		return hash + (immutableList == null ? 0 : immutableList.hashCode());
	}

	@Override
	public final boolean equals( Object obj ) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof HistoryTabItemUiModel)) {
			return false;
		}
		HistoryTabItemUiModel historyTabItemUiModel = (HistoryTabItemUiModel) obj;
		// subItems is compared with its own equals through Intrinsics.areEqual, so lists with
		// equal elements in the same order match, and two nulls match.
		if (this.selectedSubItemIndex  == historyTabItemUiModel.selectedSubItemIndex  && Intrinsics.areEqual( this.key, historyTabItemUiModel.key ) && Intrinsics.areEqual( this.name, historyTabItemUiModel.name ) && Intrinsics.areEqual( this.routeTarget, historyTabItemUiModel.routeTarget ) && Intrinsics.areEqual( this.routeType, historyTabItemUiModel.routeType ) && Intrinsics.areEqual( this.subItems, historyTabItemUiModel.subItems )) {
			return true;
		}
		return false;
	}

	@Override
	public final String toString() {
		StringBuilder sb = new StringBuilder( "HistoryTabItemUiModel(selectedSubItemIndex=" );
		sb.append( this.selectedSubItemIndex  );
		sb.append( ", key=" );
		sb.append( this.key  );
		sb.append( ", name=" );
		sb.append( this.name  );
		sb.append( ", routeTarget=" );
		sb.append( this.routeTarget  );
		sb.append( ", routeType=" );
		sb.append( this.routeType  );
		sb.append( ", subItems=" );
		sb.append( this.subItems  );
		sb.append( ")" );
		return sb.toString();
	}
}
