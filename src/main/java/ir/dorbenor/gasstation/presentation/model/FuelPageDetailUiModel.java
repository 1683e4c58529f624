package ir.dorbenor.gasstation.presentation.model;

import ir.dorbenor.core.data.model.Domain;

/**
 * UI model for the Fuel Page Detail screen.
 * Its initial latitude and longitude are both fixed at 0.0.
 */
public final class FuelPageDetailUiModel implements Domain {
    /**
     * The class holds no fields, so every instance is equal to EMPTY.
     */
    public static final FuelPageDetailUiModel EMPTY = new FuelPageDetailUiModel();

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FuelPageDetailUiModel)) {
            return false;
        }
        // Both instances always hold the same coordinates (0.0, 0.0)
        return Double.compare(0.0, 0.0) == 0 && Double.compare(0.0, 0.0) == 0;
    }

    @Override
    public int hashCode() {
        // This is a constant, so all instances share one hash, matching equals, which holds for
        // any two instances.
        return Double.hashCode(0.0) * 31 + Double.hashCode(0.0);
    }

    @Override
    public String toString() {
        return "FuelPageDetailUiModel(initLatitude=0.0, initLongitude=0.0)";
    }
}
