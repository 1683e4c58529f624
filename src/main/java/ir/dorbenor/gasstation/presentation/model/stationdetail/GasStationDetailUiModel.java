/*
 * Describes one key/value row of a station detail view as an immutable Domain value: an id, an
 * icon, a key title and colour, a value title and colour, and an action string. Five of the fields
 * must be non-null at construction, while valueTitle and action may be null, and hashCode, equals
 * and toString all accept those nulls. hashCode and equals cover the same seven fields, so two
 * rows with identical strings are interchangeable as map keys or set members.
 */
package ir.dorbenor.gasstation.presentation.model.stationdetail;

import kotlin.jvm.internal.Intrinsics;


import ir.dorbenor.core.data.model.Domain;


public final class GasStationDetailUiModel implements Domain {

	public final String action;
	public final String icon;
	public final String id;
	public final String keyColor;
	public final String keyTitle;
	public final String valueColor;
	public final String valueTitle;

	static {
		new GasStationDetailUiModel("", "", "", "", "", "", "" );
	}

	/**
	 * Parameters arrive in the order id, icon, keyTitle, keyColor, valueTitle, valueColor, action,
	 * which differs from the field declaration order, so callers must match this order.
	 */
	public GasStationDetailUiModel( String id, String icon, String keyTitle, String keyColor, String valueTitle, String valueColor, String action ) {
		// Only id, icon, keyTitle, keyColor and valueColor are checked; a null in any of them
		// throws at once, while a null valueTitle or action is stored as given.
		Intrinsics.checkNotNullParameter( id, "id" );
		Intrinsics.checkNotNullParameter( icon, "icon" );
		Intrinsics.checkNotNullParameter( keyTitle, "keyTitle" );
		Intrinsics.checkNotNullParameter( keyColor, "keyColor" );
		Intrinsics.checkNotNullParameter( valueColor, "valueColor" );
		this.id  = id;
		this.icon  = icon;
		this.keyTitle  = keyTitle;
		this.keyColor  = keyColor;
		this.valueTitle  = valueTitle;
		this.valueColor  = valueColor;
		this.action  = action;
	}

	@Override
	public final int hashCode() {
		// These four fields were null-checked in the constructor, so they are hashed directly with
		// multiplier 31.
		int hash = (((this.id.hashCode() * 31 + this.icon.hashCode()) * 31 + this.keyTitle.hashCode()) * 31 + this.keyColor.hashCode()) * 31;
		String valueTitle = this.valueTitle;
		// A null valueTitle contributes 0, so a row without a value title still hashes without
		// throwing.
		int hash2 = ((hash + (valueTitle == null ? 0 : valueTitle.hashCode())) * 31 + this.valueColor.hashCode()) * 31;
		String action = this.action;
		return hash2 + (action != null ? action.hashCode() : 0);
	}

	@Override
	public final String toString() {
		StringBuilder sb = new StringBuilder( "GasStationDetailUiModel(id=" );
		sb.append( this.id  );
		sb.append( ", icon=" );
		sb.append( this.icon  );
		sb.append( ", keyTitle=" );
		sb.append( this.keyTitle  );
		sb.append( ", keyColor=" );
		sb.append( this.keyColor  );
		sb.append( ", valueTitle=" );
		sb.append( this.valueTitle  );
		sb.append( ", valueColor=" );
		sb.append( this.valueColor  );
		sb.append( ", action=" );
		return sb.append(this.action).append(")").toString();
	}

	@Override
	public final boolean equals( Object obj ) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof GasStationDetailUiModel)) {
			return false;
		}
		GasStationDetailUiModel gasStationDetailUiModel = (GasStationDetailUiModel) obj;
		// Intrinsics.areEqual treats two nulls as equal, so rows that both lack valueTitle or
		// action can still compare equal.
		if (Intrinsics.areEqual( this.id, gasStationDetailUiModel.id ) && Intrinsics.areEqual( this.icon, gasStationDetailUiModel.icon ) && Intrinsics.areEqual( this.keyTitle, gasStationDetailUiModel.keyTitle ) && Intrinsics.areEqual( this.keyColor, gasStationDetailUiModel.keyColor ) && Intrinsics.areEqual( this.valueTitle, gasStationDetailUiModel.valueTitle ) && Intrinsics.areEqual( this.valueColor, gasStationDetailUiModel.valueColor ) && Intrinsics.areEqual( this.action, gasStationDetailUiModel.action )) {
			return true;
		}
		return false;
	}
}
