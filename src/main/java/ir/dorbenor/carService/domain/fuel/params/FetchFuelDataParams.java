/*
 * Carries the single fuel record id used to fetch that record's data. The id is required, and
 * equals, hashCode and toString depend on it alone.
 */
package ir.dorbenor.carService.domain.fuel.params;

import kotlin.jvm.internal.Intrinsics;


public final class FetchFuelDataParams {

    public final String fuelId;

    public FetchFuelDataParams(String fuelId) {
        Intrinsics.checkNotNullParameter(fuelId, "fuelId");
        this.fuelId = fuelId;
    }


    @Override
    public final String toString() {
        return new StringBuilder("FetchFuelDataParams(fuelId=").append(this.fuelId).append(")").toString();
    }


    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FetchFuelDataParams)) {
            return false;
        }
        return Intrinsics.areEqual(this.fuelId, ((FetchFuelDataParams) other).fuelId);
    }


    @Override
    public final int hashCode() {
        // The result is the id string's own hash, for example 0 for an empty id, which keeps it
        // consistent with equals.
        return this.fuelId.hashCode();
    }
}
