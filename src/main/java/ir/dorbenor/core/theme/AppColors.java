/*
 * Stores a theme palette as Compose snapshot states: one per color entry, each holding a Color,
 * plus one holding a Boolean light flag. The constructor takes every color as a packed long, wraps
 * it in a Color and seeds the matching state with structural equality, so setting a state to an
 * equal Color is not treated as a change. Getters read a state, cast its value back to Color and
 * return the packed long. Callers therefore pass and receive raw longs while the states hold Color
 * objects. Reading a getter inside composition records a read of that one state only.
 */
package ir.dorbenor.core.theme;

import androidx.compose.runtime.ParcelableSnapshotMutableState;
import androidx.compose.runtime.StructuralEqualityPolicy;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.ui.graphics.Color;

/**
 * Holds the color palette for the application's theme.
 *
 * Each color is kept in an observable state so that composables reading it are
 * recomposed when it changes.
 */
public final class AppColors {
    /**
     * Swatches of colors from the general palette.
     */
    public final ParcelableSnapshotMutableState iGreen$delegate;
    /**
     * Every entry below is final: the state object is fixed at construction and only the Color it
     * holds can be replaced.
     */
    public final ParcelableSnapshotMutableState iGreenDark$delegate;
    /**
     * Each numbered or suffixed swatch is seeded from the constructor parameter with the identical
     * name, so renaming a field means renaming its parameter and its assignment too.
     */
    public final ParcelableSnapshotMutableState iGreen02$delegate;
    public final ParcelableSnapshotMutableState iGreen03$delegate;
    public final ParcelableSnapshotMutableState iGreen04$delegate;
    public final ParcelableSnapshotMutableState iGreenRest$delegate;
    public final ParcelableSnapshotMutableState iGreenHover$delegate;
    public final ParcelableSnapshotMutableState iBlue$delegate;
    public final ParcelableSnapshotMutableState iBlueDark$delegate;
    /**
     * Unlike iBlue, iBlueDark and iBlueLightest, this entry has no getter in this class, so
     * reading it means calling getValue on the field and casting the result to Color.
     */
    public final ParcelableSnapshotMutableState iBlueLight$delegate;
    public final ParcelableSnapshotMutableState iBlueLightest$delegate;
    /**
     * iWhite and iBlack are plain entries like the rest; nothing here ties them to the isLight
     * flag, so switching palettes means supplying different longs or setting these states.
     */
    public final ParcelableSnapshotMutableState iWhite$delegate;
    public final ParcelableSnapshotMutableState iBlack$delegate;
    public final ParcelableSnapshotMutableState iGreyDarkest$delegate;
    public final ParcelableSnapshotMutableState iGreyDark$delegate;
    public final ParcelableSnapshotMutableState iGrey$delegate;
    public final ParcelableSnapshotMutableState iGreyLight$delegate;
    public final ParcelableSnapshotMutableState iGreyLightest$delegate;
    public final ParcelableSnapshotMutableState iGreyD9$delegate;
    public final ParcelableSnapshotMutableState iGrey02$delegate;
    public final ParcelableSnapshotMutableState iGrey04$delegate;
    /**
     * iGreyD9, iGreyMidDark and iGrey1E have no getter here; every other grey entry does.
     */
    public final ParcelableSnapshotMutableState iGreyQuaternary$delegate;
    public final ParcelableSnapshotMutableState iGreyTertiary$delegate;
    public final ParcelableSnapshotMutableState iGreyLightPlate$delegate;
    public final ParcelableSnapshotMutableState iGreyMidDark$delegate;
    public final ParcelableSnapshotMutableState iGreySmooth$delegate;
    public final ParcelableSnapshotMutableState iBorderColor$delegate;
    public final ParcelableSnapshotMutableState iDividerColor$delegate;
    /**
     * Declared before iBackgroundColor, yet the constructor takes iBackgroundColor first; fields
     * and parameters are matched by name, not position.
     */
    public final ParcelableSnapshotMutableState iBackgroundColorDark$delegate;
    public final ParcelableSnapshotMutableState iBackgroundColor$delegate;
    public final ParcelableSnapshotMutableState iBackgroundColorLight$delegate;
    /**
     * iErrorColor has a getter but iErrorBackgroundColor, iWarningColor and iSuccessColor do not;
     * those are read by casting the field's getValue result to Color.
     */
    public final ParcelableSnapshotMutableState iErrorColor$delegate;
    public final ParcelableSnapshotMutableState iErrorBackgroundColor$delegate;
    public final ParcelableSnapshotMutableState iWarningColor$delegate;
    public final ParcelableSnapshotMutableState iSuccessColor$delegate;
    public final ParcelableSnapshotMutableState iTextColor$delegate;
    public final ParcelableSnapshotMutableState iTextColorNonSignificant$delegate;
    /**
     * Active is declared before inactive here, while the constructor lists iRatingBarInactiveColor
     * first, so positional callers must pass inactive then active.
     */
    public final ParcelableSnapshotMutableState iRatingBarActiveColor$delegate;
    public final ParcelableSnapshotMutableState iRatingBarInactiveColor$delegate;
    /**
     * orange lacks the i prefix used by the other color entries but is stored exactly like them.
     */
    public final ParcelableSnapshotMutableState orange$delegate;
    public final ParcelableSnapshotMutableState iMagenta$delegate;
    public final ParcelableSnapshotMutableState iRedLight$delegate;
    public final ParcelableSnapshotMutableState iRedDark$delegate;
    public final ParcelableSnapshotMutableState iRedLightBackground$delegate;
    public final ParcelableSnapshotMutableState iPurpleLightest$delegate;
    public final ParcelableSnapshotMutableState iGrey1E$delegate;
    public final ParcelableSnapshotMutableState iGrey47$delegate;
    public final ParcelableSnapshotMutableState iGrey6B$delegate;
    public final ParcelableSnapshotMutableState iGreyE6$delegate;
    public final ParcelableSnapshotMutableState iTaxi$delegate;
    /**
     * The only non-color entry: it holds a boxed Boolean, has no getter here, and is independent
     * of the stored colors.
     */
    public final ParcelableSnapshotMutableState isLight$delegate;

    /**
     * Takes each color as the packed long form of a Compose Color, plus the light flag. The two
     * background parameters and the two rating-bar parameters are ordered differently from their
     * fields. Because every color is a long, the compiler cannot catch swapped arguments.
     */
    public AppColors(long iGreen, long iGreenDark, long iGreen02, long iGreen03, long iGreen04, long iGreenRest, long iGreenHover, long iBlue, long iBlueDark, long iBlueLight, long iBlueLightest, long iWhite, long iBlack, long iGreyDarkest, long iGreyDark, long iGrey, long iGreyLight, long iGreyLightest, long iGreyD9, long iGrey02, long iGrey04, long iGreyQuaternary, long iGreyTertiary, long iGreyLightPlate, long iGreyMidDark, long iGreySmooth, long iBorderColor, long iDividerColor, long iBackgroundColor, long iBackgroundColorDark, long iBackgroundColorLight, long iErrorColor, long iErrorBackgroundColor, long iWarningColor, long iSuccessColor, long iTextColor, long iTextColorNonSignificant, long iRatingBarInactiveColor, long iRatingBarActiveColor, long orange, long iMagenta, long iRedLight, long iRedDark, long iRedLightBackground, long iPurpleLightest, long iGrey1E, long iGrey47, long iGrey6B, long iGreyE6, long iTaxi, boolean isLight) {
        // mutableStateOf with StructuralEqualityPolicy compares old and new values with equals, so
        // later setting this state to Color(x) when it already holds Color(x) does not invalidate
        // readers; each line wraps its long in a new Color because the state holds objects.
        this.iGreen$delegate = SnapshotStateKt.mutableStateOf(new Color(iGreen), StructuralEqualityPolicy.INSTANCE);
        this.iGreenDark$delegate = SnapshotStateKt.mutableStateOf(new Color(iGreenDark), StructuralEqualityPolicy.INSTANCE);
        this.iGreen02$delegate = SnapshotStateKt.mutableStateOf(new Color(iGreen02), StructuralEqualityPolicy.INSTANCE);
        this.iGreen03$delegate = SnapshotStateKt.mutableStateOf(new Color(iGreen03), StructuralEqualityPolicy.INSTANCE);
        this.iGreen04$delegate = SnapshotStateKt.mutableStateOf(new Color(iGreen04), StructuralEqualityPolicy.INSTANCE);
        this.iGreenRest$delegate = SnapshotStateKt.mutableStateOf(new Color(iGreenRest), StructuralEqualityPolicy.INSTANCE);
        this.iGreenHover$delegate = SnapshotStateKt.mutableStateOf(new Color(iGreenHover), StructuralEqualityPolicy.INSTANCE);
        this.iBlue$delegate = SnapshotStateKt.mutableStateOf(new Color(iBlue), StructuralEqualityPolicy.INSTANCE);
        this.iBlueDark$delegate = SnapshotStateKt.mutableStateOf(new Color(iBlueDark), StructuralEqualityPolicy.INSTANCE);
        this.iBlueLight$delegate = SnapshotStateKt.mutableStateOf(new Color(iBlueLight), StructuralEqualityPolicy.INSTANCE);
        this.iBlueLightest$delegate = SnapshotStateKt.mutableStateOf(new Color(iBlueLightest), StructuralEqualityPolicy.INSTANCE);
        // iWhite holds whatever long was passed for it; no value here is derived from another
        // entry.
        this.iWhite$delegate = SnapshotStateKt.mutableStateOf(new Color(iWhite), StructuralEqualityPolicy.INSTANCE);
        this.iBlack$delegate = SnapshotStateKt.mutableStateOf(new Color(iBlack), StructuralEqualityPolicy.INSTANCE);
        this.iGreyDarkest$delegate = SnapshotStateKt.mutableStateOf(new Color(iGreyDarkest), StructuralEqualityPolicy.INSTANCE);
        this.iGreyDark$delegate = SnapshotStateKt.mutableStateOf(new Color(iGreyDark), StructuralEqualityPolicy.INSTANCE);
        this.iGrey$delegate = SnapshotStateKt.mutableStateOf(new Color(iGrey), StructuralEqualityPolicy.INSTANCE);
        this.iGreyLight$delegate = SnapshotStateKt.mutableStateOf(new Color(iGreyLight), StructuralEqualityPolicy.INSTANCE);
        this.iGreyLightest$delegate = SnapshotStateKt.mutableStateOf(new Color(iGreyLightest), StructuralEqualityPolicy.INSTANCE);
        this.iGreyD9$delegate = SnapshotStateKt.mutableStateOf(new Color(iGreyD9), StructuralEqualityPolicy.INSTANCE);
        this.iGrey02$delegate = SnapshotStateKt.mutableStateOf(new Color(iGrey02), StructuralEqualityPolicy.INSTANCE);
        this.iGrey04$delegate = SnapshotStateKt.mutableStateOf(new Color(iGrey04), StructuralEqualityPolicy.INSTANCE);
        this.iGreyQuaternary$delegate = SnapshotStateKt.mutableStateOf(new Color(iGreyQuaternary), StructuralEqualityPolicy.INSTANCE);
        this.iGreyTertiary$delegate = SnapshotStateKt.mutableStateOf(new Color(iGreyTertiary), StructuralEqualityPolicy.INSTANCE);
        this.iGreyLightPlate$delegate = SnapshotStateKt.mutableStateOf(new Color(iGreyLightPlate), StructuralEqualityPolicy.INSTANCE);
        this.iGreyMidDark$delegate = SnapshotStateKt.mutableStateOf(new Color(iGreyMidDark), StructuralEqualityPolicy.INSTANCE);
        this.iGreySmooth$delegate = SnapshotStateKt.mutableStateOf(new Color(iGreySmooth), StructuralEqualityPolicy.INSTANCE);
        this.iBorderColor$delegate = SnapshotStateKt.mutableStateOf(new Color(iBorderColor), StructuralEqualityPolicy.INSTANCE);
        this.iDividerColor$delegate = SnapshotStateKt.mutableStateOf(new Color(iDividerColor), StructuralEqualityPolicy.INSTANCE);
        // Seeded from the iBackgroundColorDark parameter by name, even though the signature puts
        // iBackgroundColor before it; e.g. passing (a, b) in those two positions gives
        // iBackgroundColor=a and iBackgroundColorDark=b.
        this.iBackgroundColorDark$delegate = SnapshotStateKt.mutableStateOf(new Color(iBackgroundColorDark), StructuralEqualityPolicy.INSTANCE);
        this.iBackgroundColor$delegate = SnapshotStateKt.mutableStateOf(new Color(iBackgroundColor), StructuralEqualityPolicy.INSTANCE);
        this.iBackgroundColorLight$delegate = SnapshotStateKt.mutableStateOf(new Color(iBackgroundColorLight), StructuralEqualityPolicy.INSTANCE);
        this.iErrorColor$delegate = SnapshotStateKt.mutableStateOf(new Color(iErrorColor), StructuralEqualityPolicy.INSTANCE);
        this.iErrorBackgroundColor$delegate = SnapshotStateKt.mutableStateOf(new Color(iErrorBackgroundColor), StructuralEqualityPolicy.INSTANCE);
        this.iWarningColor$delegate = SnapshotStateKt.mutableStateOf(new Color(iWarningColor), StructuralEqualityPolicy.INSTANCE);
        this.iSuccessColor$delegate = SnapshotStateKt.mutableStateOf(new Color(iSuccessColor), StructuralEqualityPolicy.INSTANCE);
        this.iTextColor$delegate = SnapshotStateKt.mutableStateOf(new Color(iTextColor), StructuralEqualityPolicy.INSTANCE);
        this.iTextColorNonSignificant$delegate = SnapshotStateKt.mutableStateOf(new Color(iTextColorNonSignificant), StructuralEqualityPolicy.INSTANCE);
        // Likewise taken by name: with arguments (p, q) in the iRatingBarInactiveColor and
        // iRatingBarActiveColor positions, active becomes q and inactive becomes p.
        this.iRatingBarActiveColor$delegate = SnapshotStateKt.mutableStateOf(new Color(iRatingBarActiveColor), StructuralEqualityPolicy.INSTANCE);
        this.iRatingBarInactiveColor$delegate = SnapshotStateKt.mutableStateOf(new Color(iRatingBarInactiveColor), StructuralEqualityPolicy.INSTANCE);
        this.orange$delegate = SnapshotStateKt.mutableStateOf(new Color(orange), StructuralEqualityPolicy.INSTANCE);
        this.iMagenta$delegate = SnapshotStateKt.mutableStateOf(new Color(iMagenta), StructuralEqualityPolicy.INSTANCE);
        this.iRedLight$delegate = SnapshotStateKt.mutableStateOf(new Color(iRedLight), StructuralEqualityPolicy.INSTANCE);
        this.iRedDark$delegate = SnapshotStateKt.mutableStateOf(new Color(iRedDark), StructuralEqualityPolicy.INSTANCE);
        this.iRedLightBackground$delegate = SnapshotStateKt.mutableStateOf(new Color(iRedLightBackground), StructuralEqualityPolicy.INSTANCE);
        this.iPurpleLightest$delegate = SnapshotStateKt.mutableStateOf(new Color(iPurpleLightest), StructuralEqualityPolicy.INSTANCE);
        this.iGrey1E$delegate = SnapshotStateKt.mutableStateOf(new Color(iGrey1E), StructuralEqualityPolicy.INSTANCE);
        this.iGrey47$delegate = SnapshotStateKt.mutableStateOf(new Color(iGrey47), StructuralEqualityPolicy.INSTANCE);
        this.iGrey6B$delegate = SnapshotStateKt.mutableStateOf(new Color(iGrey6B), StructuralEqualityPolicy.INSTANCE);
        this.iGreyE6$delegate = SnapshotStateKt.mutableStateOf(new Color(iGreyE6), StructuralEqualityPolicy.INSTANCE);
        this.iTaxi$delegate = SnapshotStateKt.mutableStateOf(new Color(iTaxi), StructuralEqualityPolicy.INSTANCE);
        // Boolean.valueOf boxes the flag for the object-typed state; under structural equality,
        // setting it to the value it already holds notifies no readers.
        this.isLight$delegate = SnapshotStateKt.mutableStateOf(Boolean.valueOf(isLight), StructuralEqualityPolicy.INSTANCE);
    }

    /**
     * Calling getValue inside composition or a snapshot observer subscribes the caller to this one
     * state, so a later change to another entry does not re-run it.
     */
    public final long getIBackgroundColor_0d7_KjU() {
        // The cast succeeds because the constructor stores a Color here; setting this state to any
        // other type through the field would make it throw ClassCastException.
        return ((Color) this.iBackgroundColor$delegate.getValue()).value;
    }

    /**
     * Returns the same long passed to the constructor, e.g. a value v gives back v, unless the
     * state has since been set to a different Color.
     */
    public final long getIBackgroundColorDark_0d7_KjU() {
        return ((Color) this.iBackgroundColorDark$delegate.getValue()).value;
    }

    public final long getIBackgroundColorLight_0d7_KjU() {
        return ((Color) this.iBackgroundColorLight$delegate.getValue()).value;
    }

    /**
     * Getters unwrap Color to its packed long, so callers receive a primitive long rather than a
     * Color object.
     */
    public final long getIBlack_0d7_KjU() {
        return ((Color) this.iBlack$delegate.getValue()).value;
    }

    public final long getIBlue_0d7_KjU() {
        return ((Color) this.iBlue$delegate.getValue()).value;
    }

    public final long getIBlueDark_0d7_KjU() {
        return ((Color) this.iBlueDark$delegate.getValue()).value;
    }

    public final long getIBlueLightest_0d7_KjU() {
        return ((Color) this.iBlueLightest$delegate.getValue()).value;
    }

    public final long getIBorderColor_0d7_KjU() {
        return ((Color) this.iBorderColor$delegate.getValue()).value;
    }

    public final long getIDividerColor_0d7_KjU() {
        return ((Color) this.iDividerColor$delegate.getValue()).value;
    }

    public final long getIErrorColor_0d7_KjU() {
        return ((Color) this.iErrorColor$delegate.getValue()).value;
    }

    /**
     * Getters appear in alphabetical order of name, not field order, and cover only part of the
     * palette; adding an entry means adding a field, a constructor parameter and its assignment,
     * and optionally a getter here.
     */
    public final long getIGreen_0d7_KjU() {
        return ((Color) this.iGreen$delegate.getValue()).value;
    }

    public final long getIGreenDark_0d7_KjU() {
        return ((Color) this.iGreenDark$delegate.getValue()).value;
    }

    public final long getIGreenRest_0d7_KjU() {
        return ((Color) this.iGreenRest$delegate.getValue()).value;
    }

    public final long getIGrey_0d7_KjU() {
        return ((Color) this.iGrey$delegate.getValue()).value;
    }

    public final long getIGrey02_0d7_KjU() {
        return ((Color) this.iGrey02$delegate.getValue()).value;
    }

    public final long getIGrey04_0d7_KjU() {
        return ((Color) this.iGrey04$delegate.getValue()).value;
    }

    /**
     * Like every getter, this caches nothing: each call reads the current snapshot value, so the
     * result reflects any change made since the last call.
     */
    public final long getIGrey47_0d7_KjU() {
        return ((Color) this.iGrey47$delegate.getValue()).value;
    }

    public final long getIGrey6B_0d7_KjU() {
        return ((Color) this.iGrey6B$delegate.getValue()).value;
    }

    public final long getIGreyDark_0d7_KjU() {
        return ((Color) this.iGreyDark$delegate.getValue()).value;
    }

    public final long getIGreyDarkest_0d7_KjU() {
        return ((Color) this.iGreyDarkest$delegate.getValue()).value;
    }

    public final long getIGreyE6_0d7_KjU() {
        return ((Color) this.iGreyE6$delegate.getValue()).value;
    }

    public final long getIGreyLight_0d7_KjU() {
        return ((Color) this.iGreyLight$delegate.getValue()).value;
    }

    public final long getIGreyLightPlate_0d7_KjU() {
        return ((Color) this.iGreyLightPlate$delegate.getValue()).value;
    }

    public final long getIGreyLightest_0d7_KjU() {
        return ((Color) this.iGreyLightest$delegate.getValue()).value;
    }

    public final long getIGreyQuaternary_0d7_KjU() {
        return ((Color) this.iGreyQuaternary$delegate.getValue()).value;
    }

    public final long getIGreySmooth_0d7_KjU() {
        return ((Color) this.iGreySmooth$delegate.getValue()).value;
    }

    public final long getIGreyTertiary_0d7_KjU() {
        return ((Color) this.iGreyTertiary$delegate.getValue()).value;
    }

    /**
     * iMagenta and iRedLight have getters; iRedDark, iRedLightBackground, iPurpleLightest and
     * iTaxi do not.
     */
    public final long getIMagenta_0d7_KjU() {
        return ((Color) this.iMagenta$delegate.getValue()).value;
    }

    public final long getIRedLight_0d7_KjU() {
        return ((Color) this.iRedLight$delegate.getValue()).value;
    }

    /**
     * getITextColor and getITextColorNonSignificant read two independent states; changing one
     * never changes the other.
     */
    public final long getITextColor_0d7_KjU() {
        return ((Color) this.iTextColor$delegate.getValue()).value;
    }

    public final long getITextColorNonSignificant_0d7_KjU() {
        return ((Color) this.iTextColorNonSignificant$delegate.getValue()).value;
    }

    /**
     * Whatever Color iWhite holds at call time is unwrapped; nothing here adjusts it for isLight.
     */
    public final long getIWhite_0d7_KjU() {
        return ((Color) this.iWhite$delegate.getValue()).value;
    }
}
