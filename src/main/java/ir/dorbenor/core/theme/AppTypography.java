/*
 * Builds one fixed set of Compose text styles, all on the shared danaFont family, and exposes them
 * as final fields for the UI to read. The constructor creates every style and then assigns them in
 * field-declaration order. hashCode, equals and toString each walk the thirty fields in that same
 * order, giving the class value semantics like a Kotlin data class. Nothing is mutable after
 * construction, so one instance can be shared freely.
 */
package ir.dorbenor.core.theme;

import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontListFontFamily;
import androidx.compose.ui.text.font.FontWeight;

import androidx.compose.ui.unit.TextUnitKt;
import kotlin.jvm.internal.Intrinsics;

public final class AppTypography {
    /**
     * Each of the thirty style fields is set exactly once in the constructor from a freshly built
     * TextStyle, so none is ever null.
     */
    public final TextStyle title;
    public final TextStyle content;
    public final TextStyle contentSemiBold;
    public final TextStyle contentBold;
    public final TextStyle licenseCharacter;
    public final TextStyle licenseLarge;
    public final TextStyle licenseMedium;
    public final TextStyle licenseSmall;
    public final TextStyle licenseEmptyLarge;
    public final TextStyle licenseEmptyMedium;
    public final TextStyle licenseEmptySmall;
    public final TextStyle licenseError;
    public final TextStyle contentSmall;
    public final TextStyle contentSmallMedium;
    public final TextStyle contentSmallSemiBold;
    public final TextStyle contentSmallBold;
    public final TextStyle contentVerySmall;
    public final TextStyle contentVerySmallMedium;
    public final TextStyle contentVerySmallSemiBold;
    public final TextStyle contentVeryVerySmall;
    public final TextStyle contentVeryVerySmallMedium;
    public final TextStyle contentVeryVerySmallSemiBold;
    public final TextStyle button;
    public final TextStyle description;
    public final TextStyle caption;
    public final TextStyle carVehicleTextStyle;
    public final TextStyle carVehicleSearchPlaceHolder;
    public final TextStyle danaWith700Bold;
    public final TextStyle danaWith800Bold;
    public final TextStyle danaWithMedium;

    public AppTypography() {
        // Every style below takes this one family, so swapping the font here retypes the whole set
        // at once.
        FontListFontFamily danaFont = AppTypographyKt.danaFont;
        // The last TextStyle argument is the mask of parameters left at their defaults.
        FontWeight fontWeight = FontWeight.Bold;
        // title is 18 sp in Bold; fontWeight is reused later for contentBold, contentSmallBold and
        // danaWith700Bold.
        long sp = TextUnitKt.getSp(18);
        TextStyle textStyle = new TextStyle(0L, sp, fontWeight, danaFont, 0L, 0, 0L, 16777177);
        // Normal weight, reused for content, contentSmall, contentVerySmall, contentVeryVerySmall
        // and description.
        FontWeight fontWeight2 = FontWeight.Normal;
        long sp2 = TextUnitKt.getSp(16);
        TextStyle textStyle2 = new TextStyle(0L, sp2, fontWeight2, danaFont, 0L, 0, 0L, 16777177);
        // SemiBold, reused for contentSemiBold, contentSmallSemiBold, contentVerySmallSemiBold,
        // contentVeryVerySmallSemiBold, button and caption.
        FontWeight fontWeight3 = FontWeight.SemiBold;
        long sp3 = TextUnitKt.getSp(16);
        TextStyle textStyle3 = new TextStyle(0L, sp3, fontWeight3, danaFont, 0L, 0, 0L, 16777177);
        TextStyle textStyle4 = new TextStyle(0L, TextUnitKt.getSp(16), fontWeight, danaFont, 0L, 0, 0L, 16777177);
        // licenseCharacter passes a numeric weight of 650, a sixth argument of 3 and a 26 sp value
        // in the seventh slot. Because it supplies more values than the plain styles, its mask
        // differs from 16777177.
        TextStyle textStyle5 = new TextStyle(0L, TextUnitKt.getSp(16), new FontWeight(650), danaFont, 0L, 3, TextUnitKt.getSp(26), 16613337);
        long sp4 = TextUnitKt.getSp(24);
        FontWeight fontWeight4 = new FontWeight(650);
        // The filled license styles step down in size: large 24 sp at weight 650, medium 20 sp at
        // 600, small 16 sp at 600.
        TextStyle textStyle6 = new TextStyle(0L, sp4, fontWeight4, danaFont, 0L, 3, 0L, 16744409);
        long sp5 = TextUnitKt.getSp(24);
        long sp6 = TextUnitKt.getSp(20);
        FontWeight fontWeight5 = new FontWeight(600);
        // Unlike licenseLarge and licenseSmall, licenseMedium also fills the seventh slot, with 24
        // sp, so its mask matches licenseCharacter's rather than its siblings'.
        TextStyle textStyle7 = new TextStyle(0L, sp6, fontWeight5, danaFont, 0L, 3, sp5, 16613337);
        TextStyle textStyle8 = new TextStyle(0L, TextUnitKt.getSp(16), new FontWeight(600), danaFont, 0L, 3, 0L, 16744409);
        long sp7 = TextUnitKt.getSp(24);
        FontWeight fontWeight6 = new FontWeight(400);
        long sp8 = TextUnitKt.getSp(2);
        // The empty license styles mirror the filled sizes (24, 20 and 16 sp) but use weight 400
        // and put 2 sp in the fifth slot. That extra value is why their mask, 16744281, differs
        // from the filled ones.
        TextStyle textStyle9 = new TextStyle(0L, sp7, fontWeight6, danaFont, sp8, 3, 0L, 16744281);
        TextStyle textStyle10 = new TextStyle(0L, TextUnitKt.getSp(20), new FontWeight(400), danaFont, TextUnitKt.getSp(2), 3, 0L, 16744281);
        TextStyle textStyle11 = new TextStyle(0L, TextUnitKt.getSp(16), new FontWeight(400), danaFont, TextUnitKt.getSp(2), 3, 0L, 16744281);
        long sp9 = TextUnitKt.getSp(14);
        FontWeight fontWeight7 = new FontWeight(350);
        // licenseError is 14 sp at weight 350, lighter than any named weight used elsewhere except
        // carVehicleSearchPlaceHolder.
        TextStyle textStyle12 = new TextStyle(0L, sp9, fontWeight7, danaFont, 0L, 0, 0L, 16777177);
        // The content scale runs 16 sp (content), then 14 (Small), 12 (VerySmall) and 10
        // (VeryVerySmall), each with its own weight variants.
        TextStyle textStyle13 = new TextStyle(0L, TextUnitKt.getSp(14), fontWeight2, danaFont, 0L, 0, 0L, 16777177);
        long sp10 = TextUnitKt.getSp(14);
        FontWeight fontWeight8 = FontWeight.Medium;
        TextStyle textStyle14 = new TextStyle(0L, sp10, fontWeight8, danaFont, 0L, 0, 0L, 16777177);
        TextStyle textStyle15 = new TextStyle(0L, TextUnitKt.getSp(14), fontWeight3, danaFont, 0L, 0, 0L, 16777177);
        TextStyle textStyle16 = new TextStyle(0L, TextUnitKt.getSp(14), fontWeight, danaFont, 0L, 0, 0L, 16777177);
        // The VerySmall and VeryVerySmall tiers have Normal, Medium and SemiBold variants only,
        // with no Bold one.
        TextStyle textStyle17 = new TextStyle(0L, TextUnitKt.getSp(12), fontWeight2, danaFont, 0L, 0, 0L, 16777177);
        TextStyle textStyle18 = new TextStyle(0L, TextUnitKt.getSp(12), fontWeight8, danaFont, 0L, 0, 0L, 16777177);
        TextStyle textStyle19 = new TextStyle(0L, TextUnitKt.getSp(12), fontWeight3, danaFont, 0L, 0, 0L, 16777177);
        TextStyle textStyle20 = new TextStyle(0L, TextUnitKt.getSp(10), fontWeight2, danaFont, 0L, 0, 0L, 16777177);
        TextStyle textStyle21 = new TextStyle(0L, TextUnitKt.getSp(10), fontWeight8, danaFont, 0L, 0, 0L, 16777177);
        TextStyle textStyle22 = new TextStyle(0L, TextUnitKt.getSp(10), fontWeight3, danaFont, 0L, 0, 0L, 16777177);
        // button has the same values as contentSemiBold, and description and caption match
        // contentSmall and contentSmallSemiBold. They are separate objects that still compare
        // equal by value, so editing one of these lines leaves its twin unchanged.
        TextStyle textStyle23 = new TextStyle(0L, TextUnitKt.getSp(16), fontWeight3, danaFont, 0L, 0, 0L, 16777177);
        TextStyle textStyle24 = new TextStyle(0L, TextUnitKt.getSp(14), fontWeight2, danaFont, 0L, 0, 0L, 16777177);
        TextStyle textStyle25 = new TextStyle(0L, TextUnitKt.getSp(14), fontWeight3, danaFont, 0L, 0, 0L, 16777177);
        // carVehicleTextStyle is 16 sp at weight 500 with 26 sp in the seventh slot. Its sixth
        // argument is 0 rather than the 3 used by the license styles, which gives it yet another
        // mask.
        TextStyle textStyle26 = new TextStyle(0L, TextUnitKt.getSp(16), new FontWeight(500), danaFont, 0L, 0, TextUnitKt.getSp(26), 16646105);
        // The placeholder shares licenseError's 350 weight but at 16 sp.
        TextStyle textStyle27 = new TextStyle(0L, TextUnitKt.getSp(16), new FontWeight(350), danaFont, 0L, 0, 0L, 16777177);
        // FontWeight.Bold is weight 700 in Compose, which matches the field name danaWith700Bold;
        // the style is 12 sp.
        TextStyle textStyle28 = new TextStyle(0L, TextUnitKt.getSp(12), fontWeight, danaFont, 0L, 0, 0L, 16777177);
        // ExtraBold is Compose's weight 800. This style is 20 sp with 3 in the sixth slot and 28
        // sp in the seventh.
        TextStyle extraBoldStyle = new TextStyle(0L, TextUnitKt.getSp(20), FontWeight.ExtraBold, danaFont, 0L, 3, TextUnitKt.getSp(28), 16613337);
        // danaWithMedium is the only style whose sixth argument is 5; it is 14 sp Medium with 20
        // sp in the seventh slot.
        TextStyle mediumStyle = new TextStyle(0L, TextUnitKt.getSp(14), fontWeight8, danaFont, 0L, 5, TextUnitKt.getSp(20), 16613337);
        // Every style is built before any field is written, and the writes follow declaration
        // order. The positional pairing between textStyleN locals and fields is the only link, so
        // inserting a style means renumbering carefully.
        this.title = textStyle;
        this.content = textStyle2;
        this.contentSemiBold = textStyle3;
        this.contentBold = textStyle4;
        this.licenseCharacter = textStyle5;
        this.licenseLarge = textStyle6;
        this.licenseMedium = textStyle7;
        this.licenseSmall = textStyle8;
        this.licenseEmptyLarge = textStyle9;
        this.licenseEmptyMedium = textStyle10;
        this.licenseEmptySmall = textStyle11;
        this.licenseError = textStyle12;
        this.contentSmall = textStyle13;
        this.contentSmallMedium = textStyle14;
        this.contentSmallSemiBold = textStyle15;
        this.contentSmallBold = textStyle16;
        this.contentVerySmall = textStyle17;
        this.contentVerySmallMedium = textStyle18;
        this.contentVerySmallSemiBold = textStyle19;
        this.contentVeryVerySmall = textStyle20;
        this.contentVeryVerySmallMedium = textStyle21;
        this.contentVeryVerySmallSemiBold = textStyle22;
        this.button = textStyle23;
        this.description = textStyle24;
        this.caption = textStyle25;
        this.carVehicleTextStyle = textStyle26;
        this.carVehicleSearchPlaceHolder = textStyle27;
        this.danaWith700Bold = textStyle28;
        this.danaWith800Bold = extraBoldStyle;
        this.danaWithMedium = mediumStyle;
    }

    @Override
    public final int hashCode() {
        // The hash folds the fields in declaration order. Each running total is multiplied by 31
        // before the next field's hash is added, and the last field is added without a multiply.
        // With only two fields a and b this would be a*31 + b; here title ends up scaled by 31
        // twenty-nine times. Int overflow simply wraps.
        int hashCode = title.hashCode() * 31;
        int m = (hashCode + content.hashCode()) * 31;
        int m1 = (m + contentSemiBold.hashCode()) * 31;
        int m2 = (m1 + contentBold.hashCode()) * 31;
        int m3 = (m2 + licenseCharacter.hashCode()) * 31;
        int m4 = (m3 + licenseLarge.hashCode()) * 31;
        int m5 = (m4 + licenseMedium.hashCode()) * 31;
        int m6 = (m5 + licenseSmall.hashCode()) * 31;
        int m7 = (m6 + licenseEmptyLarge.hashCode()) * 31;
        int m8 = (m7 + licenseEmptyMedium.hashCode()) * 31;
        int m9 = (m8 + licenseEmptySmall.hashCode()) * 31;
        int m10 = (m9 + licenseError.hashCode()) * 31;
        int m11 = (m10 + contentSmall.hashCode()) * 31;
        int m12 = (m11 + contentSmallMedium.hashCode()) * 31;
        int m13 = (m12 + contentSmallSemiBold.hashCode()) * 31;
        int m14 = (m13 + contentSmallBold.hashCode()) * 31;
        int m15 = (m14 + contentVerySmall.hashCode()) * 31;
        int m16 = (m15 + contentVerySmallMedium.hashCode()) * 31;
        int m17 = (m16 + contentVerySmallSemiBold.hashCode()) * 31;
        int m18 = (m17 + contentVeryVerySmall.hashCode()) * 31;
        int m19 = (m18 + contentVeryVerySmallMedium.hashCode()) * 31;
        int m20 = (m19 + contentVeryVerySmallSemiBold.hashCode()) * 31;
        int m21 = (m20 + button.hashCode()) * 31;
        int m22 = (m21 + description.hashCode()) * 31;
        int m23 = (m22 + caption.hashCode()) * 31;
        int m24 = (m23 + carVehicleTextStyle.hashCode()) * 31;
        int m25 = (m24 + carVehicleSearchPlaceHolder.hashCode()) * 31;
        int m26 = (m25 + danaWith700Bold.hashCode()) * 31;
        int m27 = (m26 + danaWith800Bold.hashCode()) * 31;
        return danaWithMedium.hashCode() + m27;
    }

    @Override
    public final boolean equals(Object obj) {
        // Identity shortcut: an instance always equals itself without comparing thirty styles.
        if (this == obj) {
            return true;
        }
        // The instanceof test also rejects null, and because the class is final no subclass can
        // break symmetry.
        if (!(obj instanceof AppTypography)) {
            return false;
        }
        AppTypography appTypography = (AppTypography) obj;
        // Intrinsics.areEqual is a null-tolerant equals. The chain stops at the first differing
        // field and compares the same fields as hashCode, which keeps equal objects hashing alike.
        if (!Intrinsics.areEqual(this.title, appTypography.title) || !Intrinsics.areEqual(this.content, appTypography.content) || !Intrinsics.areEqual(this.contentSemiBold, appTypography.contentSemiBold) || !Intrinsics.areEqual(this.contentBold, appTypography.contentBold) || !Intrinsics.areEqual(this.licenseCharacter, appTypography.licenseCharacter) || !Intrinsics.areEqual(this.licenseLarge, appTypography.licenseLarge) || !Intrinsics.areEqual(this.licenseMedium, appTypography.licenseMedium) || !Intrinsics.areEqual(this.licenseSmall, appTypography.licenseSmall) || !Intrinsics.areEqual(this.licenseEmptyLarge, appTypography.licenseEmptyLarge) || !Intrinsics.areEqual(this.licenseEmptyMedium, appTypography.licenseEmptyMedium) || !Intrinsics.areEqual(this.licenseEmptySmall, appTypography.licenseEmptySmall) || !Intrinsics.areEqual(this.licenseError, appTypography.licenseError) || !Intrinsics.areEqual(this.contentSmall, appTypography.contentSmall) || !Intrinsics.areEqual(this.contentSmallMedium, appTypography.contentSmallMedium) || !Intrinsics.areEqual(this.contentSmallSemiBold, appTypography.contentSmallSemiBold) || !Intrinsics.areEqual(this.contentSmallBold, appTypography.contentSmallBold) || !Intrinsics.areEqual(this.contentVerySmall, appTypography.contentVerySmall) || !Intrinsics.areEqual(this.contentVerySmallMedium, appTypography.contentVerySmallMedium) || !Intrinsics.areEqual(this.contentVerySmallSemiBold, appTypography.contentVerySmallSemiBold) || !Intrinsics.areEqual(this.contentVeryVerySmall, appTypography.contentVeryVerySmall) || !Intrinsics.areEqual(this.contentVeryVerySmallMedium, appTypography.contentVeryVerySmallMedium) || !Intrinsics.areEqual(this.contentVeryVerySmallSemiBold, appTypography.contentVeryVerySmallSemiBold) || !Intrinsics.areEqual(this.button, appTypography.button) || !Intrinsics.areEqual(this.description, appTypography.description) || !Intrinsics.areEqual(this.caption, appTypography.caption) || !Intrinsics.areEqual(this.carVehicleTextStyle, appTypography.carVehicleTextStyle) || !Intrinsics.areEqual(this.carVehicleSearchPlaceHolder, appTypography.carVehicleSearchPlaceHolder) || !Intrinsics.areEqual(this.danaWith700Bold, appTypography.danaWith700Bold) || !Intrinsics.areEqual(this.danaWith800Bold, appTypography.danaWith800Bold) || !Intrinsics.areEqual(this.danaWithMedium, appTypography.danaWithMedium)) {
            return false;
        }
        return true;
    }

    @Override
    public final String toString() {
        // Produces a data-class style string, "AppTypography(title=..., content=..., ...)", with
        // each style rendered by its own toString.
        StringBuilder sb = new StringBuilder();
        TextStyle textStyle = this.title;
        // The first field is joined by string concatenation rather than append, but the resulting
        // text is the same.
        sb.append("AppTypography(title=" + textStyle + ", content=");
        sb.append(this.content);
        sb.append(", contentSemiBold=");
        sb.append(this.contentSemiBold);
        sb.append(", contentBold=");
        sb.append(this.contentBold);
        sb.append(", licenseCharacter=");
        sb.append(this.licenseCharacter);
        sb.append(", licenseLarge=");
        sb.append(this.licenseLarge);
        sb.append(", licenseMedium=");
        sb.append(this.licenseMedium);
        sb.append(", licenseSmall=");
        sb.append(this.licenseSmall);
        sb.append(", licenseEmptyLarge=");
        sb.append(this.licenseEmptyLarge);
        sb.append(", licenseEmptyMedium=");
        sb.append(this.licenseEmptyMedium);
        sb.append(", licenseEmptySmall=");
        sb.append(this.licenseEmptySmall);
        sb.append(", licenseError=");
        sb.append(this.licenseError);
        sb.append(", contentSmall=");
        sb.append(this.contentSmall);
        sb.append(", contentSmallMedium=");
        sb.append(this.contentSmallMedium);
        sb.append(", contentSmallSemiBold=");
        sb.append(this.contentSmallSemiBold);
        sb.append(", contentSmallBold=");
        sb.append(this.contentSmallBold);
        sb.append(", contentVerySmall=");
        sb.append(this.contentVerySmall);
        sb.append(", contentVerySmallMedium=");
        sb.append(this.contentVerySmallMedium);
        sb.append(", contentVerySmallSemiBold=");
        sb.append(this.contentVerySmallSemiBold);
        sb.append(", contentVeryVerySmall=");
        sb.append(this.contentVeryVerySmall);
        sb.append(", contentVeryVerySmallMedium=");
        sb.append(this.contentVeryVerySmallMedium);
        sb.append(", contentVeryVerySmallSemiBold=");
        sb.append(this.contentVeryVerySmallSemiBold);
        sb.append(", button=");
        sb.append(this.button);
        sb.append(", description=");
        sb.append(this.description);
        sb.append(", caption=");
        sb.append(this.caption);
        sb.append(", carVehicleTextStyle=");
        sb.append(this.carVehicleTextStyle);
        sb.append(", carVehicleSearchPlaceHolder=");
        sb.append(this.carVehicleSearchPlaceHolder);
        sb.append(", danaWith700Bold=");
        sb.append(this.danaWith700Bold);
        sb.append(", danaWith800Bold=");
        sb.append(this.danaWith800Bold);
        sb.append(", danaWithMedium=");
        sb.append(this.danaWithMedium);
        // The closing parenthesis balances the one opened with the class name.
        sb.append(")");
        return sb.toString();
    }
}
