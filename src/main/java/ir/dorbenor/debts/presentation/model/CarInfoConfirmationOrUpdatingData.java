/*
 * Immutable value holding a car whose details need confirming or updating for a given debt type.
 * Alongside it are the masked VIN, masked national code and error code related to that request.
 * Equality and hashing cover all five fields, so two instances with identical contents compare
 * equal and hash alike.
 */
package ir.dorbenor.debts.presentation.model;

import kotlin.jvm.internal.Intrinsics;


import ir.dorbenor.core.domain.entity.car.Car;


public final class CarInfoConfirmationOrUpdatingData {
    public final Car car;
    public final String debtType;
    public final String errorCode;
    public final String maskedNationalCode;
    public final String maskedVin;

    /**
     * Only debtType is null-checked. The car and the three strings are stored exactly as given.
     */
    public CarInfoConfirmationOrUpdatingData(Car car, String debtType, String maskedVin, String maskedNationalCode, String errorCode) {
        Intrinsics.checkNotNullParameter(debtType, "debtType");
        this.car = car;
        this.debtType = debtType;
        this.maskedVin = maskedVin;
        this.maskedNationalCode = maskedNationalCode;
        this.errorCode = errorCode;
    }

    /**
     * Folds the fields in declaration order with multiplier 31 and counts a null string as 0. For
     * example, with all three strings null the result is (car.hashCode() * 31 +
     * debtType.hashCode()) * 31 * 31 * 31.
     */
    public final int hashCode() {
        int withDebtType = (this.car.hashCode() * 31 + this.debtType.hashCode()) * 31;
        String maskedVin = this.maskedVin;
        int withMaskedVin = (withDebtType + (maskedVin == null ? 0 : maskedVin.hashCode())) * 31;
        String maskedNationalCode = this.maskedNationalCode;
        int withNationalCode = (withMaskedVin + (maskedNationalCode == null ? 0 : maskedNationalCode.hashCode())) * 31;
        String errorCode = this.errorCode;
        return withNationalCode + (errorCode != null ? errorCode.hashCode() : 0);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("CarInfoConfirmationOrUpdatingData(car=");
        sb.append(this.car);
        sb.append(", debtType=");
        sb.append(this.debtType);
        sb.append(", maskedVin=");
        sb.append(this.maskedVin);
        sb.append(", maskedNationalCode=");
        sb.append(this.maskedNationalCode);
        sb.append(", errorCode=");
        return sb.append(this.errorCode).append(")").toString();
    }

    /**
     * Compares car first, then the four strings, using null-tolerant checks, and returns false at
     * the first mismatch. These are the same fields hashCode combines, so equal instances produce
     * equal hashes.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CarInfoConfirmationOrUpdatingData)) {
            return false;
        }
        CarInfoConfirmationOrUpdatingData other = (CarInfoConfirmationOrUpdatingData) obj;
        if (!Intrinsics.areEqual(this.car, other.car)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.debtType, other.debtType)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.maskedVin, other.maskedVin)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.maskedNationalCode, other.maskedNationalCode)) {
            return false;
        }
        return Intrinsics.areEqual(this.errorCode, other.errorCode);
    }
}
