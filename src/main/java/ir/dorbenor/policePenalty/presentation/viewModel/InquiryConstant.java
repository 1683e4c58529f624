package ir.dorbenor.policePenalty.presentation.viewModel;

import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

/**
 * Both fields may be null, so equals and hashCode handle null on each field.
 */
public final class InquiryConstant {

    @Nullable
    public final Integer inquiryPrice;
    @Nullable
    public final String ipgGetaway;

    public InquiryConstant(@Nullable Integer inquiryPrice, @Nullable String ipgGetaway) {
        this.inquiryPrice = inquiryPrice;
        this.ipgGetaway = ipgGetaway;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof InquiryConstant)) return false;
        InquiryConstant that = (InquiryConstant) o;
        if (!Intrinsics.areEqual(this.inquiryPrice, that.inquiryPrice)) return false;
        if (!Intrinsics.areEqual(this.ipgGetaway, that.ipgGetaway)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Starting at 0 makes the first step just the price hash; with both fields null the result
        // is 0.
        int result = 0;
        result = 31 * result + (this.inquiryPrice == null ? 0 : this.inquiryPrice.hashCode());
        result = 31 * result + (this.ipgGetaway == null ? 0 : this.ipgGetaway.hashCode());
        return result;
    }

    @Override
    public final String toString() {
        return "InquiryConstant(inquiryPrice=" + this.inquiryPrice + ", ipgGetaway=" + this.ipgGetaway + ')';
    }
}
