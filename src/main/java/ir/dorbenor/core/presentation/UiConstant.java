/*
 * Fixed float sizes for UI layout, several of them derived in the static block from other fields
 * so that related sizes stay equal. Fields initialized inline are compile-time constants, so the
 * static block can read them before it assigns the rest.
 */
package ir.dorbenor.core.presentation;

public abstract class UiConstant {
    public static final float AutoPaySwitchHeight;
    public static final float AutoPaySwitchVerticalPadding;
    public static final float BorderRadiusInfinite = 1000;
    public static final float BorderRadiusLow = 8;
    public static final float BorderRadiusMedium;
    public static final float ButtonDefaultHeight = 52;
    public static final float CustomSwitchHeight;
    public static final float LicenseBorderRadiusLarge = 12;
    public static final float LicenseBorderRadiusMedium = 10;
    public static final float LicenseBorderRadiusSmall;
    public static final float LicenseComponentLargeHeight;
    public static final float LicenseComponentLargeWidth = 325;
    public static final float LicenseComponentMediumHeight = 56;
    public static final float LicenseComponentMediumWidth = 270;
    public static final float LicenseComponentSimpleSmallHeight = 36;
    public static final float LicenseComponentSimpleSmallWidth = 144;
    public static final float LicenseComponentSmallHeight = 48;
    public static final float LicenseComponentSmallWidth = 210;
    public static final float LicenseLeadingLargeHeight;
    public static final float LicenseLeadingLargeWidth;
    public static final float LicenseLeadingMediumHeight;
    public static final float LicenseLeadingMediumWidth = 32;
    public static final float LicenseLeadingSmallHeight = 40;
    public static final float LicenseLeadingSmallWidth;
    public static final float LicenseSelectorPadding;

    static {
        // Each blank final below takes its value from another field. For example,
        // LicenseLeadingLargeWidth = 36 and LicenseLeadingLargeHeight = 56, so the leading sizes
        // track the component sizes.
        float largeHeight = 64;
        LicenseComponentLargeHeight = largeHeight;
        LicenseLeadingLargeWidth = LicenseComponentSimpleSmallHeight;
        LicenseLeadingLargeHeight = LicenseComponentMediumHeight;
        LicenseLeadingMediumHeight = LicenseComponentSmallHeight;
        LicenseLeadingSmallWidth = LicenseLeadingMediumWidth;
        LicenseBorderRadiusSmall = LicenseBorderRadiusMedium;
        LicenseSelectorPadding = LicenseBorderRadiusLarge;
        // Reads LicenseLeadingSmallWidth, which is set to 32 just above, so this line must stay
        // after that assignment. CustomSwitchHeight becomes 32.
        float switchHeight = LicenseLeadingSmallWidth;
        CustomSwitchHeight = switchHeight;
        AutoPaySwitchVerticalPadding = 4;
        // The switch height plus 4 of padding above and below: 32 + 8 = 40.
        AutoPaySwitchHeight = switchHeight + (4 * 2);
        // Must stay after the LicenseSelectorPadding assignment, because it reads that blank
        // final. The result is 12.
        BorderRadiusMedium = LicenseSelectorPadding;
    }
}
