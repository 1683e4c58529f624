/*
 * Holds ten boolean feature switches and two nullable currency strings as an immutable value
 * object. toString, equals and hashCode all walk the fields in constructor order rather than
 * declaration order. equals and hashCode cover the same twelve fields, so equal instances always
 * hash alike.
 */
package ir.dorbenor.core.domain.entity;

import kotlin.jvm.internal.Intrinsics;


public final class FeatureAvailability {
    public final boolean citySelection;
    public final String currency;
    public final String currencyFormatted;
    public final boolean discountCode;
    public final boolean freewayAutoPay;
    public final boolean introductionToFriends;
    public final boolean manualModification;
    public final boolean myTehranReservation;
    public final boolean nationalCodeInCar;
    public final boolean referralDiscount;
    public final boolean sendLogsToSentry;
    public final boolean tehranAutoPay;

    /**
     * Argument order differs from the field declarations: the nine flags from referralDiscount to
     * manualModification come first, then currency and currencyFormatted, then sendLogsToSentry
     * last. Because most parameters are booleans, swapping two still compiles, so callers must
     * match this order. No null checks are made on the strings.
     */
    public FeatureAvailability(boolean referralDiscount, boolean discountCode, boolean introductionToFriends, boolean freewayAutoPay, boolean tehranAutoPay, boolean citySelection, boolean myTehranReservation, boolean nationalCodeInCar, boolean manualModification, String currency, String currencyFormatted, boolean sendLogsToSentry) {
        this.referralDiscount = referralDiscount;
        this.discountCode = discountCode;
        this.introductionToFriends = introductionToFriends;
        this.freewayAutoPay = freewayAutoPay;
        this.tehranAutoPay = tehranAutoPay;
        this.citySelection = citySelection;
        this.myTehranReservation = myTehranReservation;
        this.nationalCodeInCar = nationalCodeInCar;
        this.manualModification = manualModification;
        this.currency = currency;
        this.currencyFormatted = currencyFormatted;
        this.sendLogsToSentry = sendLogsToSentry;
    }

    /**
     * Prints fields in constructor order, with an absent currency string shown as null.
     */
    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("FeatureAvailability(referralDiscount=");
        sb.append(this.referralDiscount);
        sb.append(", discountCode=");
        sb.append(this.discountCode);
        sb.append(", introductionToFriends=");
        sb.append(this.introductionToFriends);
        sb.append(", freewayAutoPay=");
        sb.append(this.freewayAutoPay);
        sb.append(", tehranAutoPay=");
        sb.append(this.tehranAutoPay);
        sb.append(", citySelection=");
        sb.append(this.citySelection);
        sb.append(", myTehranReservation=");
        sb.append(this.myTehranReservation);
        sb.append(", nationalCodeInCar=");
        sb.append(this.nationalCodeInCar);
        sb.append(", manualModification=");
        sb.append(this.manualModification);
        sb.append(", currency=");
        sb.append(this.currency);
        sb.append(", currencyFormatted=");
        sb.append(this.currencyFormatted);
        sb.append(", sendLogsToSentry=");
        return sb.append(this.sendLogsToSentry).append(")").toString();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FeatureAvailability)) {
            return false;
        }
        FeatureAvailability featureAvailability = (FeatureAvailability) obj;
        // Booleans compare by value and the two strings via Intrinsics.areEqual, so two null
        // currencies count as equal; the first mismatch ends the check.
        if (this.referralDiscount != featureAvailability.referralDiscount || this.discountCode != featureAvailability.discountCode || this.introductionToFriends != featureAvailability.introductionToFriends || this.freewayAutoPay != featureAvailability.freewayAutoPay || this.tehranAutoPay != featureAvailability.tehranAutoPay || this.citySelection != featureAvailability.citySelection || this.myTehranReservation != featureAvailability.myTehranReservation || this.nationalCodeInCar != featureAvailability.nationalCodeInCar || this.manualModification != featureAvailability.manualModification || !Intrinsics.areEqual(this.currency, featureAvailability.currency) || !Intrinsics.areEqual(this.currencyFormatted, featureAvailability.currencyFormatted) || this.sendLogsToSentry != featureAvailability.sendLogsToSentry) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int i;
        // i3 starts at the true hash 1231 and is switched to 1237 below when sendLogsToSentry is
        // false, matching Boolean.hashCode.
        int i3 = 1231;
        // Folds the nine leading flags in constructor order, each contributing 1231 or 1237 and
        // then being multiplied by 31; int overflow wraps without harm.
        int i4 = (((((((((((((((((this.referralDiscount ? 1231 : 1237) * 31) + (this.discountCode ? 1231 : 1237)) * 31) + (this.introductionToFriends ? 1231 : 1237)) * 31) + (this.freewayAutoPay ? 1231 : 1237)) * 31) + (this.tehranAutoPay ? 1231 : 1237)) * 31) + (this.citySelection ? 1231 : 1237)) * 31) + (this.myTehranReservation ? 1231 : 1237)) * 31) + (this.nationalCodeInCar ? 1231 : 1237)) * 31) + (this.manualModification ? 1231 : 1237)) * 31;
        String currency = this.currency;
        // i5 stays 0 when currencyFormatted is null, the same rule that i applies to currency.
        int i5 = 0;
        if (currency == null) {
            i = 0;
        } else {
            i = currency.hashCode();
        }
        int i6 = (i4 + i) * 31;
        String currencyFormatted = this.currencyFormatted;
        if (currencyFormatted != null) {
            i5 = currencyFormatted.hashCode();
        }
        // This final multiply by 31 makes room for the last flag, so flipping sendLogsToSentry
        // changes the hash by exactly 6. Flipping manualModification shifts it by 6 times 31
        // cubed, 178746, because three multiplications follow it.
        int i7 = (i6 + i5) * 31;
        if (!this.sendLogsToSentry) {
            i3 = 1237;
        }
        return i7 + i3;
    }
}
