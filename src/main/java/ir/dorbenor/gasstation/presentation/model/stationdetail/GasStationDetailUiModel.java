package ir.dorbenor.gasstation.presentation.model.stationdetail;

import app.components.ComposeUtils;

import androidx.compose.ui.Modifier$_CC;

import ir.dorbenor.core.data.model.Domain;

import checks.RtlTextKt;

/**
 * One key/value row of station detail. Colors and titles are held as raw strings and are not
 * parsed here.
 */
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
	 * valueTitle and action are the only parameters without a null check, so either may be null.
	 */
	public GasStationDetailUiModel( String id, String icon, String keyTitle, String keyColor, String valueTitle, String valueColor, String action ) {
		RtlTextKt.checkNotNullParameter( id, "id" );
		RtlTextKt.checkNotNullParameter( icon, "icon" );
		RtlTextKt.checkNotNullParameter( keyTitle, "keyTitle" );
		RtlTextKt.checkNotNullParameter( keyColor, "keyColor" );
		RtlTextKt.checkNotNullParameter( valueColor, "valueColor" );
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
		int hash = Modifier$_CC.m( this.keyColor, Modifier$_CC.m( this.keyTitle, Modifier$_CC.m( this.icon, this.id.hashCode() * 31, 31 ), 31 ), 31 );
		String valueTitle = this.valueTitle;
		// A null valueTitle contributes 0, so null and empty titles can share a hash but still
		// compare unequal.
		int hash2 = Modifier$_CC.m( this.valueColor, (hash + (valueTitle == null ? 0 : valueTitle.hashCode())) * 31, 31 );
		String action = this.action;
		// A null action contributes 0 to the hash and prints as "null" in toString.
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
		return ComposeUtils.appendStrings( sb, this.action, ")" );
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
		// All seven fields must match. Two rows sharing an id but differing in any title, color,
		// icon or action are not equal.
		if (RtlTextKt.areEqual( this.id, gasStationDetailUiModel.id ) && RtlTextKt.areEqual( this.icon, gasStationDetailUiModel.icon ) && RtlTextKt.areEqual( this.keyTitle, gasStationDetailUiModel.keyTitle ) && RtlTextKt.areEqual( this.keyColor, gasStationDetailUiModel.keyColor ) && RtlTextKt.areEqual( this.valueTitle, gasStationDetailUiModel.valueTitle ) && RtlTextKt.areEqual( this.valueColor, gasStationDetailUiModel.valueColor ) && RtlTextKt.areEqual( this.action, gasStationDetailUiModel.action )) {
			return true;
		}
		return false;
	}
}
