/*
 * Carries the single fuel record id for a delete request. The id is required, and equality,
 * hashing and the text form all derive from it alone.
 */
package ir.dorbenor.carService.domain.fuel.params;

import kotlin.jvm.internal.Intrinsics;


public final class DeleteFuelParams {

    public final String fuelId;

    public DeleteFuelParams(String fuelId) {
        Intrinsics.checkNotNullParameter(fuelId, "fuelId");
        this.fuelId = fuelId;
    }


    @Override
    public final String toString() {
        return new StringBuilder("DeleteFuelParams(fuelId=").append(this.fuelId).append(")").toString();
    }


    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DeleteFuelParams)) {
            return false;
        }
        // Because fuelId cannot be null after construction, this reduces to plain string equality
        // of the ids.
        return Intrinsics.areEqual(this.fuelId, ((DeleteFuelParams) other).fuelId);
    }


    @Override
    public final int hashCode() {
        return this.fuelId.hashCode();
    }
}
