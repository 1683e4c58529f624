/*
 * Holds a starting map coordinate as an immutable value with value-based equality, hashing and a
 * readable toString. It also offers a shared EMPTY instance at 0.0, 0.0.
 */
package ir.dorbenor.map.presentation.model;

import ir.dorbenor.core.data.model.Domain;

public final class FuelPageDetailUiModel implements Domain {
    public final double initLatitude;
    public final double initLongitude;

    public FuelPageDetailUiModel(double initLatitude, double initLongitude) {
        this.initLatitude = initLatitude;
        this.initLongitude = initLongitude;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof FuelPageDetailUiModel)) return false;
        FuelPageDetailUiModel that = (FuelPageDetailUiModel) o;
        // Double.compare is used instead of ==, which makes NaN equal to NaN and keeps 0.0
        // distinct from -0.0. This keeps equals consistent with Double.hashCode.
        if (Double.compare(initLatitude, that.initLatitude) != 0) return false;
        return Double.compare(initLongitude, that.initLongitude) == 0;
    }

    @Override
    public int hashCode() {
        return Double.hashCode(initLatitude) * 31 + Double.hashCode(initLongitude);
    }

    @Override
    public String toString() {
        return "FuelPageDetailUiModel(" +
                "initLatitude=" + initLatitude +
                ", initLongitude=" + initLongitude +
                ')';
    }

    public static final FuelPageDetailUiModel EMPTY = new FuelPageDetailUiModel(0.0,0.0);
}
