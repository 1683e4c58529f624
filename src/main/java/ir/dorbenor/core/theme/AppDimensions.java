/*
 * Bundles ten layout measurements, each stored as the raw float of a Compose Dp, into an immutable
 * value object. Equality compares the ten values one by one through Dp's comparison. The hash
 * chains their Float hash codes with multiply-by-31 steps. toString formats each value through Dp
 * before joining them in field order.
 */
package ir.dorbenor.core.theme;

import androidx.compose.ui.unit.Dp;

/**
 * Holds the standard dimensions for the application, such as padding and spacing.
 * Use this class to ensure a consistent layout across the entire UI.
 */
public final class AppDimensions {
    /**
     * Each field is a Dp kept as its underlying float, so it carries no unit type; a raw 8f here
     * means 8.dp.
     */
    public final float paddingExtraSmall;
    public final float paddingSmall;
    public final float paddingMedium;
    public final float paddingLarge;
    /**
     * bottomSheetTopPadding sits between paddingLarge and paddingExtraLarge in both field and
     * parameter order, which positional call sites must follow.
     */
    public final float bottomSheetTopPadding;
    public final float paddingExtraLarge;
    public final float maxContentWidth;
    public final float primaryBorderRadius;
    public final float homeItemsWidth;
    public final float carBoxItemHeight;

    /**
     * Takes the ten values positionally; since all are float, swapping two arguments compiles and
     * silently changes the layout.
     */
    public AppDimensions(float paddingExtraSmall, float paddingSmall, float paddingMedium, float paddingLarge, float bottomSheetTopPadding, float paddingExtraLarge, float maxContentWidth, float primaryBorderRadius, float homeItemsWidth, float carBoxItemHeight) {
        this.paddingExtraSmall = paddingExtraSmall;
        this.paddingSmall = paddingSmall;
        this.paddingMedium = paddingMedium;
        this.paddingLarge = paddingLarge;
        this.bottomSheetTopPadding = bottomSheetTopPadding;
        this.paddingExtraLarge = paddingExtraLarge;
        this.maxContentWidth = maxContentWidth;
        this.primaryBorderRadius = primaryBorderRadius;
        this.homeItemsWidth = homeItemsWidth;
        this.carBoxItemHeight = carBoxItemHeight;
    }

    @Override
    public final boolean equals(Object other) {
        // Identity shortcut; the instanceof test below also rejects null, since null is never an
        // instance.
        if (this == other) {
            return true;
        }
        if (!(other instanceof AppDimensions)) {
            return false;
        }
        AppDimensions appDimensions = (AppDimensions) other;
        // Fields are compared in declaration order and the first mismatch returns false, so e.g. a
        // different paddingSmall stops the check before paddingMedium is read.
        if (!Dp.equals_impl0(this.paddingExtraSmall, appDimensions.paddingExtraSmall)) {
            return false;
        }
        if (!Dp.equals_impl0(this.paddingSmall, appDimensions.paddingSmall)) {
            return false;
        }
        if (!Dp.equals_impl0(this.paddingMedium, appDimensions.paddingMedium)) {
            return false;
        }
        if (!Dp.equals_impl0(this.paddingLarge, appDimensions.paddingLarge)) {
            return false;
        }
        if (!Dp.equals_impl0(this.bottomSheetTopPadding, appDimensions.bottomSheetTopPadding)) {
            return false;
        }
        if (!Dp.equals_impl0(this.paddingExtraLarge, appDimensions.paddingExtraLarge)) {
            return false;
        }
        if (!Dp.equals_impl0(this.maxContentWidth, appDimensions.maxContentWidth)) {
            return false;
        }
        if (!Dp.equals_impl0(this.primaryBorderRadius, appDimensions.primaryBorderRadius)) {
            return false;
        }
        if (!Dp.equals_impl0(this.homeItemsWidth, appDimensions.homeItemsWidth)) {
            return false;
        }
        // The last comparison's result is returned directly, so true means all ten matched.
        return Dp.equals_impl0(this.carBoxItemHeight, appDimensions.carBoxItemHeight);
    }

    @Override
    public final int hashCode() {
        // Builds ((h0*31 + h1)*31 + ...)*31 + h9 from Float.hashCode of each field, letting int
        // overflow wrap; with every field 0f, all hashes are 0 and the result is 0.
        int result = Float.hashCode(this.paddingExtraSmall) * 31;
        result = (result + Float.hashCode(this.paddingSmall)) * 31;
        result = (result + Float.hashCode(this.paddingMedium)) * 31;
        result = (result + Float.hashCode(this.paddingLarge)) * 31;
        result = (result + Float.hashCode(this.bottomSheetTopPadding)) * 31;
        result = (result + Float.hashCode(this.paddingExtraLarge)) * 31;
        result = (result + Float.hashCode(this.maxContentWidth)) * 31;
        result = (result + Float.hashCode(this.primaryBorderRadius)) * 31;
        result = (result + Float.hashCode(this.homeItemsWidth)) * 31;
        // carBoxItemHeight is added without a final multiply, so two instances differing only
        // there have hashes that differ by the difference of its Float hash codes, modulo int
        // wrap.
        return Float.hashCode(this.carBoxItemHeight) + result;
    }

    @Override
    public final String toString() {
        // All ten values are formatted before the builder starts; the output reads
        // AppDimensions(paddingExtraSmall=..., ..., carBoxItemHeight=...).
        String str0 = Dp.toString_impl(this.paddingExtraSmall);
        String str = Dp.toString_impl(this.paddingSmall);
        String str2 = Dp.toString_impl(this.paddingMedium);
        String str3 = Dp.toString_impl(this.paddingLarge);
        String str4 = Dp.toString_impl(this.bottomSheetTopPadding);
        String str5 = Dp.toString_impl(this.paddingExtraLarge);
        String str6 = Dp.toString_impl(this.maxContentWidth);
        String str7 = Dp.toString_impl(this.primaryBorderRadius);
        String str8 = Dp.toString_impl(this.homeItemsWidth);
        String str9 = Dp.toString_impl(this.carBoxItemHeight);
        StringBuilder sb = new StringBuilder("AppDimensions(paddingExtraSmall=");
        sb.append(str0);
        sb.append(", paddingSmall=");
        sb.append(str);
        sb.append(", paddingMedium=");
        sb.append(str2);
        sb.append(", paddingLarge=");
        sb.append(str3);
        sb.append(", bottomSheetTopPadding=");
        sb.append(str4);
        sb.append(", paddingExtraLarge=");
        sb.append(str5);
        sb.append(", maxContentWidth=");
        sb.append(str6);
        sb.append(", primaryBorderRadius=");
        sb.append(str7);
        sb.append(", homeItemsWidth=");
        sb.append(str8);
        sb.append(", carBoxItemHeight=");
        sb.append(str9);
        sb.append(")");
        return sb.toString();
    }
}
