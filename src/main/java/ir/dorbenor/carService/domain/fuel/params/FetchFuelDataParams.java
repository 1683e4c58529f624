package ir.dorbenor.carService.domain.fuel.params;

import app.components.ComposeUtils;

import util.RtlTextKt;

/**
 * Equality and hash depend on fuelId alone.
 */
public final class FetchFuelDataParams {

    public final String fuelId;

    public FetchFuelDataParams(String fuelId) {
        RtlTextKt.checkNotNullParameter(fuelId, "fuelId");
        this.fuelId = fuelId;
    }


    @Override
    public final String toString() {
        return ComposeUtils.appendStrings(new StringBuilder("FetchFuelDataParams(fuelId="), this.fuelId, ")");
    }


    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FetchFuelDataParams)) {
            return false;
        }
        return RtlTextKt.areEqual(this.fuelId, ((FetchFuelDataParams) other).fuelId);
    }


    @Override
    public final int hashCode() {
        // The constructor rejects a null fuelId, so hashing it directly cannot throw.
        return this.fuelId.hashCode();
    }
}
