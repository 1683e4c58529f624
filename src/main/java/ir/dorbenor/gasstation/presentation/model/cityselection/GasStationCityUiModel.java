/*
 * Holds one selectable city as an immutable Domain value: a numeric id, a display name and a
 * default latitude/longitude pair. equals compares all four fields, using Double.compare for the
 * coordinates, so NaN equals NaN and 0.0 differs from -0.0. hashCode folds the same four fields,
 * so equal cities hash alike.
 */
package ir.dorbenor.gasstation.presentation.model.cityselection;


import kotlin.jvm.internal.Intrinsics;

import ir.dorbenor.core.data.model.Domain;


public final class GasStationCityUiModel implements Domain {

	/**
	 * Shared placeholder instance; equals matches it only against a city holding exactly these
	 * four values.
	 */
	public static final GasStationCityUiModel EMPTY = new GasStationCityUiModel( 1, "", 0.0, 0.0 );
	public final int id;
	public final String name;
	public final double defaultLatitude;
	public final double defaultLongitude;

	public GasStationCityUiModel( int id, String name, double defaultLatitude, double defaultLongitude ) {
		// A null name throws here, before any field is set, which lets hashCode call
		// name.hashCode() without a null check.
		Intrinsics.checkNotNullParameter( name, "name" );
		this.id  = id;
		this.name = name;
		this.defaultLatitude  = defaultLatitude;
		this.defaultLongitude  = defaultLongitude;
	}

	@Override
	public final int hashCode() {
		// Folds with multiplier 31, e.g. id 2 and a name hash of 5 give (2*31+5)*31 = 2077 before
		// the coordinates are added; int overflow just wraps.
		int hash = (this.id * 31 + this.name.hashCode()) * 31;
		// Each coordinate's 64-bit pattern has its high and low halves XORed, as Double.hashCode
		// does, which keeps the hash consistent with the Double.compare test in equals.
		long latitudeBits = Double.doubleToLongBits( this.defaultLatitude  );
		int i = (hash + ((int) (latitudeBits ^ (latitudeBits >>> 32)))) * 31;
		long longitudeBits = Double.doubleToLongBits( this.defaultLongitude  );
		return i + ((int) (longitudeBits ^ (longitudeBits >>> 32)));
	}

	@Override
	public final String toString() {
		StringBuilder sb = new StringBuilder( "GasStationCityUiModel(id=" );
		sb.append( this.id  );
		sb.append( ", name=" );
		sb.append( this.name  );
		sb.append( ", defaultLatitude=" );
		sb.append( this.defaultLatitude  );
		sb.append( ", defaultLongitude=" );
		return sb.append(this.defaultLongitude).append(")").toString();
	}

	@Override
	public final boolean equals( Object obj ) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof GasStationCityUiModel)) {
			return false;
		}
		GasStationCityUiModel gasStationCityUiModel = (GasStationCityUiModel) obj;
		return this.id  == gasStationCityUiModel.id  && Intrinsics.areEqual( this.name, gasStationCityUiModel.name ) && Double.compare( this.defaultLatitude , gasStationCityUiModel.defaultLatitude  ) == 0 && Double.compare( this.defaultLongitude , gasStationCityUiModel.defaultLongitude  ) == 0;
	}
}
