/*
 * Immutable value tying a map position to a title and a gas-station id, with equals, hashCode and
 * toString over all four fields; title and gasStationId must be non-null.
 */
package ir.dorbenor.gasstation.presentation.model;

import kotlin.jvm.internal.Intrinsics;



public final class MapMarker {
    public final double lat;
    public final double long_;
    public final String gasStationId;
    public final String title;

    static {
        new MapMarker(0.0d, 0.0d, "", "");
    }

    /**
     * Parameter order puts title before gasStationId, unlike the field declarations, and both are
     * Strings, so swapped arguments still compile.
     */
    public MapMarker(double lat, double long_, String title, String gasStationId) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(gasStationId, "gasStationId");
        this.lat = lat;
        this.long_ = long_;
        this.title = title;
        this.gasStationId = gasStationId;
    }

    @Override
    public final int hashCode() {
        // lat and long_ are folded as XOR of high and low bit halves, then title and gasStationId
        // are mixed in with multiplier 31, the same fields equals checks.
        return this.gasStationId.hashCode() + (((((int) (Double.doubleToLongBits(this.lat) ^ (Double.doubleToLongBits(this.lat) >>> 32))) * 31) + ((int) (Double.doubleToLongBits(this.long_) ^ (Double.doubleToLongBits(this.long_) >>> 32)))) * 31 + this.title.hashCode()) * 31;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("MapMarker(lat=");
        sb.append(this.lat);
        sb.append(", long=");
        sb.append(this.long_);
        sb.append(", title=");
        sb.append(this.title);
        sb.append(", gasStationId=");
        return sb.append(this.gasStationId).append(")").toString();
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof MapMarker)) {
            return false;
        }
        MapMarker mapMarker = (MapMarker) o;
        // Double.compare makes NaN equal to NaN and 0.0 unequal to -0.0, consistent with hashing
        // raw bits.
        return Double.compare(this.lat, mapMarker.lat) == 0 && Double.compare(this.long_, mapMarker.long_) == 0 && Intrinsics.areEqual(this.title, mapMarker.title) && Intrinsics.areEqual(this.gasStationId, mapMarker.gasStationId);
    }
}
