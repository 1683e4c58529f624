/*
 * Immutable request for editing an existing fuel record, identified by a required string id and
 * carrying a new submission time, an integer liter price, a liter amount and an optional mileage.
 * equals, hashCode and toString cover all five fields.
 */
package ir.dorbenor.carService.domain.fuel.params;

import kotlin.jvm.internal.Intrinsics;



public final class UpdateFuelParams {

    public final String fuelId;

    public final String submittedAt;

    public final int fuelLiterPrice;

    public final String fuelLiter;

    public final String mileage;

    /**
     * fuelLiterPrice comes first in the argument list although fuelId is the first field, and this
     * order differs from AddFuelParams. Positional callers must follow it. Only mileage is
     * unchecked and may be null.
     */
    public UpdateFuelParams(int fuelLiterPrice, String fuelId, String submittedAt, String fuelLiter, String mileage) {
        Intrinsics.checkNotNullParameter(fuelId, "fuelId");
        Intrinsics.checkNotNullParameter(submittedAt, "submittedAt");
        Intrinsics.checkNotNullParameter(fuelLiter, "fuelLiter");
        this.fuelId = fuelId;
        this.submittedAt = submittedAt;
        this.fuelLiterPrice = fuelLiterPrice;
        this.fuelLiter = fuelLiter;
        this.mileage = mileage;
    }

    @Override
    public final int hashCode() {
        // Uses the same 31-based chain as AddFuelParams, with the fuelId hash in place of carId,
        // and adds mileage last without multiplying. For example, an empty id and empty strings
        // with price 2 and null mileage give 0, 2, 62 and then 1922.
        return (this.mileage == null ? 0 : this.mileage.hashCode()) + (((this.fuelId.hashCode() * 31 + this.submittedAt.hashCode()) * 31 + this.fuelLiterPrice) * 31 + this.fuelLiter.hashCode()) * 31;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("UpdateFuelParams(fuelId=");
        sb.append(this.fuelId);
        sb.append(", submittedAt=");
        sb.append(this.submittedAt);
        sb.append(", fuelLiterPrice=");
        sb.append(this.fuelLiterPrice);
        sb.append(", fuelLiter=");
        sb.append(this.fuelLiter);
        sb.append(", mileage=");
        return sb.append(this.mileage).append(")").toString();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UpdateFuelParams)) {
            return false;
        }
        UpdateFuelParams updateFuelParams = (UpdateFuelParams) obj;
        // Stops at the first field that differs; Intrinsics.areEqual lets two null mileages match.
        if (!Intrinsics.areEqual(this.fuelId, updateFuelParams.fuelId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.submittedAt, updateFuelParams.submittedAt)) {
            return false;
        }
        if (this.fuelLiterPrice != updateFuelParams.fuelLiterPrice) {
            return false;
        }
        if (!Intrinsics.areEqual(this.fuelLiter, updateFuelParams.fuelLiter)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.mileage, updateFuelParams.mileage)) {
            return false;
        }
        return true;
    }
}
