package ir.dorbenor.history.presentation.model;

import androidx.compose.ui.Modifier$_CC;

import ir.dorbenor.core.data.model.Domain;

import kotlinx.collections.immutable.ImmutableList;

import checks.RtlTextKt;

/**
 * One history tab with its route and sub-items. The four strings are null-checked, but subItems is
 * not and may be null.
 */
public final class HistoryTabItemUiModel implements Domain {

	public final String key;
	public final String name;
	public final String routeTarget;
	public final String routeType;
	public final int selectedSubItemIndex;
	public final ImmutableList subItems;

	static {
		new HistoryTabItemUiModel( 0, "", "", "", "", null );
	}

	/**
	 * selectedSubItemIndex is stored as given. Nothing here checks it against the size of
	 * subItems, so callers keep it in range.
	 */
	public HistoryTabItemUiModel( int selectedSubItemIndex, String key, String name, String routeTarget, String routeType, ImmutableList subItems ) {
		RtlTextKt.checkNotNullParameter( key, "key" );
		RtlTextKt.checkNotNullParameter( name, "name" );
		RtlTextKt.checkNotNullParameter( routeTarget, "routeTarget" );
		RtlTextKt.checkNotNullParameter( routeType, "routeType" );
		this.selectedSubItemIndex  = selectedSubItemIndex;
		this.key  = key;
		this.name  = name;
		this.routeTarget  = routeTarget;
		this.routeType  = routeType;
		this.subItems  = subItems;
	}

	@Override
	public final int hashCode() {
		int hash = Modifier$_CC.m( this.routeType, Modifier$_CC.m( this.routeTarget, Modifier$_CC.m( this.name, Modifier$_CC.m( this.key, this.selectedSubItemIndex * 31, 31 ), 31 ), 31 ), 31 );
		ImmutableList immutableList = this.subItems;
		// A null subItems hashes as 0, matching equals, where two null lists compare equal.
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
		// The index takes part in equality, so changing only the selected sub-item yields an
		// unequal tab.
		if (this.selectedSubItemIndex  == historyTabItemUiModel.selectedSubItemIndex  && RtlTextKt.areEqual( this.key, historyTabItemUiModel.key ) && RtlTextKt.areEqual( this.name, historyTabItemUiModel.name ) && RtlTextKt.areEqual( this.routeTarget, historyTabItemUiModel.routeTarget ) && RtlTextKt.areEqual( this.routeType, historyTabItemUiModel.routeType ) && RtlTextKt.areEqual( this.subItems, historyTabItemUiModel.subItems )) {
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
