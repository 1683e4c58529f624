package ir.dorbenor.carService.domain.fuel.params;

import app.components.ComposeUtils;

import util.RtlTextKt;

/**
 * Equality and hash depend on fuelId alone.
 */
public final class DeleteFuelParams {

    public final String fuelId;

    public DeleteFuelParams(String fuelId) {
        RtlTextKt.checkNotNullParameter(fuelId, "fuelId");
        this.fuelId = fuelId;
    }


    @Override
    public final String toString() {
        return ComposeUtils.appendStrings(new StringBuilder("DeleteFuelParams(fuelId="), this.fuelId, ")");
    }


    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DeleteFuelParams)) {
            return false;
        }
        return RtlTextKt.areEqual(this.fuelId, ((DeleteFuelParams) other).fuelId);
    }


    @Override
    public final int hashCode() {
        // The constructor rejects a null fuelId, so hashing it directly cannot throw.
        return this.fuelId.hashCode();
    }
}
