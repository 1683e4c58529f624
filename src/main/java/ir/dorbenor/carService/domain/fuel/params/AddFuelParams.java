/*
 * Immutable request for adding a fuel record: a car id, a submission time string, an integer liter
 * price, and the liter amount and optional mileage as strings. Equality and hashing cover all five
 * fields.
 */
package ir.dorbenor.carService.domain.fuel.params;

import kotlin.jvm.internal.Intrinsics;



public final class AddFuelParams {
    public final int carId;

    public final String submittedAt;

    public final int fuelLiterPrice;

    public final String fuelLiter;

    public final String mileage;

    /**
     * Argument order differs from field order, with fuelLiter before fuelLiterPrice, so positional
     * callers must keep that order. Only mileage may be null.
     */
    public AddFuelParams(int carId, String submittedAt, String fuelLiter, int fuelLiterPrice, String mileage) {
        Intrinsics.checkNotNullParameter(submittedAt, "submittedAt");
        Intrinsics.checkNotNullParameter(fuelLiter, "fuelLiter");
        this.carId = carId;
        this.submittedAt = submittedAt;
        this.fuelLiterPrice = fuelLiterPrice;
        this.fuelLiter = fuelLiter;
        this.mileage = mileage;
    }

    @Override
    public final int hashCode() {
        // Multiplies by 31 across carId, submittedAt, fuelLiterPrice and fuelLiter, then adds the
        // mileage hash (0 when null) unmultiplied. For example, carId 1 with empty strings, price
        // 0 and null mileage gives 31, 961, 29791 and then 923521.
        return (this.mileage == null ? 0 : this.mileage.hashCode()) + (((this.carId * 31 + this.submittedAt.hashCode()) * 31 + this.fuelLiterPrice) * 31 + this.fuelLiter.hashCode()) * 31;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("AddFuelParams(carId=");
        sb.append(this.carId);
        sb.append(", submittedAt=");
        sb.append(this.submittedAt);
        sb.append(", fuelLiterPrice=");
        sb.append(this.fuelLiterPrice);
        sb.append(", fuelLiter=");
        sb.append(this.fuelLiter);
        sb.append(", mileage=");
        // A null mileage is printed as "null" by StringBuilder.append.
        return sb.append(this.mileage).append(")").toString();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AddFuelParams)) {
            return false;
        }
        AddFuelParams addFuelParams = (AddFuelParams) obj;
        // Compares fields in declaration order, ints directly and strings through the null-safe
        // Intrinsics.areEqual, so two null mileages match.
        if (this.carId != addFuelParams.carId) {
            return false;
        }
        if (!Intrinsics.areEqual(this.submittedAt, addFuelParams.submittedAt)) {
            return false;
        }
        if (this.fuelLiterPrice != addFuelParams.fuelLiterPrice) {
            return false;
        }
        if (!Intrinsics.areEqual(this.fuelLiter, addFuelParams.fuelLiter)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.mileage, addFuelParams.mileage)) {
            return false;
        }
        return true;
    }
}
