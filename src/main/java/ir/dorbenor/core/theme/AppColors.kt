/*
 * Builds the app's color palette and shares it with composables through LocalColors, whose default
 * is one fixed AppColors instance. It also holds per-status ticket card colors and helpers that
 * turn server color strings into Color and back. AppColors keeps each color in a Compose snapshot
 * state that readers observe. Its properties are read-only, so a different palette reaches the UI
 * only by providing another AppColors instance through LocalColors. getColor, the getColor(text)
 * form and the color property all parse through the same String.getColor path, so they give the
 * same result for the same text.
 */
package ir.dorbenor.core.theme

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb

/**
 * A static composition local does not track which composables read it. Providing a different
 * AppColors therefore recomposes the whole content under that provider. The lambda's palette is
 * used only where no provider supplies one.
 */
val LocalColors = staticCompositionLocalOf {
    // Arguments map to the constructor by position only, and every parameter but the last is a
    // Color, so a swapped pair still compiles. For example, the 8th value 0xFF003AAF becomes
    // iBlue, the 13th 0xFF000000 becomes iBlack, the 32nd Color.Red becomes iErrorColor, and the
    // final true becomes isLight. Some colors, such as 0xFF999999, repeat under several names, so
    // a value cannot identify its slot.
    AppColors(
        Color(0xFF47E531),
        Color(0xFF00843E),
        Color(0xFFCCF2D8),
        Color(0xFFB2E4CA),
        Color(0xFFDCF1E6),
        Color(0xFF00A54E),
        Color(0xFF009446),
        Color(0xFF003AAF),
        Color(0xFF01286D),
        Color(0xFFCCE4FF),
        Color(0xFFDFE6F5),
        Color(0xFFFFFFFF),
        Color(0xFF000000),
        Color(0xFF222222),
        Color(0xFF666666),
        Color(0xFF999999),
        Color(0xFFCCCCCC),
        Color(0xFFEEEEEE),
        Color(0xFFD9D9D9),
        Color(0xFFF2F2F2),
        Color(0xFFD5D5D5),
        Color(0xFF858585),
        Color(0xFF646464),
        Color(0xFFF4F4F4),
        Color(0xFF999999),
        Color(0xFFDDDDDD),
        Color(0xFFEEEEEE),
        Color(0xFF999999),
        Color(0xFFF9F9F9),
        Color(0xFFF3F3F3),
        Color(0xFFFCFCFC),
        Color.Red,
        Color(0xFFFCE8E5),
        Color.Yellow,
        Color.Green,
        Color(0xFF222222),
        Color(0xFF666666),
        Color(0xFFEEDEC5),
        Color(0xFFE8AE56),
        Color(0xFFFF7E29),
        Color(0xFFDF2868),
        Color(0xFFF52207),
        Color(0xFF7B1103),
        Color(0xFFF8DDD9),
        Color(0xFFE6E0E9),
        Color(0xFF1E1E1E),
        Color(0xFF474747),
        Color(0xFF6B6B6B),
        Color(0xFFE6E6E6),
        Color(0xFFD99F00),
        true
    )
}

// Status colors of a ticket card, keyed by ticket status
val ticketCardStatusColorMap: Map<String, Color> = mapOf(
    "NEW" to Color(0xFF093B7C),
    "PAY_PENDING" to Color(0xFF093B7C),
    "OPEN" to Color(0xFF01CC6E),
    "ANSWERED" to Color(0xFF01CC6E),
    "SOLVED" to Color(0xFFEEEEEE),
    "CLOSED" to Color(0xFFEEEEEE)
)

// Background colors of a ticket card, keyed by ticket status
val ticketCardBackgroundColorMap: Map<String, Color> = mapOf(
    "NEW" to Color(0xFFEDF2FC),
    "PAY_PENDING" to Color(0xFFEDF2FC),
    "OPEN" to Color(0xFFEDFBF5),
    "ANSWERED" to Color(0xFFEDFBF5),
    "SOLVED" to Color(0xFFEEEEEE),
    "CLOSED" to Color(0xFFEEEEEE)
)

/**
 * The color palette of the app's theme (the Kotlin form of AppColors.java, whose mangled Color
 * getters Kotlin callers cannot use). Each color is kept in an observable state, so composables
 * reading it recompose when it changes. Arguments are positional: keep this order.
 */
class AppColors(
    iGreen: Color,
    iGreenDark: Color,
    iGreen02: Color,
    iGreen03: Color,
    iGreen04: Color,
    iGreenRest: Color,
    iGreenHover: Color,
    iBlue: Color,
    iBlueDark: Color,
    iBlueLight: Color,
    iBlueLightest: Color,
    iWhite: Color,
    iBlack: Color,
    iGreyDarkest: Color,
    iGreyDark: Color,
    iGrey: Color,
    iGreyLight: Color,
    iGreyLightest: Color,
    iGreyD9: Color,
    iGrey02: Color,
    iGrey04: Color,
    iGreyQuaternary: Color,
    iGreyTertiary: Color,
    iGreyLightPlate: Color,
    iGreyMidDark: Color,
    iGreySmooth: Color,
    iBorderColor: Color,
    iDividerColor: Color,
    iBackgroundColor: Color,
    iBackgroundColorDark: Color,
    iBackgroundColorLight: Color,
    iErrorColor: Color,
    iErrorBackgroundColor: Color,
    iWarningColor: Color,
    iSuccessColor: Color,
    iTextColor: Color,
    iTextColorNonSignificant: Color,
    iRatingBarInactiveColor: Color,
    iRatingBarActiveColor: Color,
    orange: Color,
    iMagenta: Color,
    iRedLight: Color,
    iRedDark: Color,
    iRedLightBackground: Color,
    iPurpleLightest: Color,
    iGrey1E: Color,
    iGrey47: Color,
    iGrey6B: Color,
    iGreyE6: Color,
    iTaxi: Color,
    isLight: Boolean
) {
    // Each property delegates to a State through the imported getValue, so a read inside
    // composition is recorded as a dependency. With structuralEqualityPolicy, writing an equal
    // Color would not notify readers. These are vals with no setter exposed, so every value stays
    // as constructed for the life of the instance.
    val iGreen by mutableStateOf(iGreen, structuralEqualityPolicy())
    val iGreenDark by mutableStateOf(iGreenDark, structuralEqualityPolicy())
    val iGreen02 by mutableStateOf(iGreen02, structuralEqualityPolicy())
    val iGreen03 by mutableStateOf(iGreen03, structuralEqualityPolicy())
    val iGreen04 by mutableStateOf(iGreen04, structuralEqualityPolicy())
    val iGreenRest by mutableStateOf(iGreenRest, structuralEqualityPolicy())
    val iGreenHover by mutableStateOf(iGreenHover, structuralEqualityPolicy())
    val iBlue by mutableStateOf(iBlue, structuralEqualityPolicy())
    val iBlueDark by mutableStateOf(iBlueDark, structuralEqualityPolicy())
    val iBlueLight by mutableStateOf(iBlueLight, structuralEqualityPolicy())
    val iBlueLightest by mutableStateOf(iBlueLightest, structuralEqualityPolicy())
    val iWhite by mutableStateOf(iWhite, structuralEqualityPolicy())
    val iBlack by mutableStateOf(iBlack, structuralEqualityPolicy())
    val iGreyDarkest by mutableStateOf(iGreyDarkest, structuralEqualityPolicy())
    val iGreyDark by mutableStateOf(iGreyDark, structuralEqualityPolicy())
    val iGrey by mutableStateOf(iGrey, structuralEqualityPolicy())
    val iGreyLight by mutableStateOf(iGreyLight, structuralEqualityPolicy())
    val iGreyLightest by mutableStateOf(iGreyLightest, structuralEqualityPolicy())
    val iGreyD9 by mutableStateOf(iGreyD9, structuralEqualityPolicy())
    val iGrey02 by mutableStateOf(iGrey02, structuralEqualityPolicy())
    val iGrey04 by mutableStateOf(iGrey04, structuralEqualityPolicy())
    val iGreyQuaternary by mutableStateOf(iGreyQuaternary, structuralEqualityPolicy())
    val iGreyTertiary by mutableStateOf(iGreyTertiary, structuralEqualityPolicy())
    val iGreyLightPlate by mutableStateOf(iGreyLightPlate, structuralEqualityPolicy())
    val iGreyMidDark by mutableStateOf(iGreyMidDark, structuralEqualityPolicy())
    val iGreySmooth by mutableStateOf(iGreySmooth, structuralEqualityPolicy())
    val iBorderColor by mutableStateOf(iBorderColor, structuralEqualityPolicy())
    val iDividerColor by mutableStateOf(iDividerColor, structuralEqualityPolicy())
    val iBackgroundColor by mutableStateOf(iBackgroundColor, structuralEqualityPolicy())
    val iBackgroundColorDark by mutableStateOf(iBackgroundColorDark, structuralEqualityPolicy())
    val iBackgroundColorLight by mutableStateOf(iBackgroundColorLight, structuralEqualityPolicy())
    val iErrorColor by mutableStateOf(iErrorColor, structuralEqualityPolicy())
    val iErrorBackgroundColor by mutableStateOf(iErrorBackgroundColor, structuralEqualityPolicy())
    val iWarningColor by mutableStateOf(iWarningColor, structuralEqualityPolicy())
    val iSuccessColor by mutableStateOf(iSuccessColor, structuralEqualityPolicy())
    val iTextColor by mutableStateOf(iTextColor, structuralEqualityPolicy())
    val iTextColorNonSignificant by mutableStateOf(iTextColorNonSignificant, structuralEqualityPolicy())
    val iRatingBarInactiveColor by mutableStateOf(iRatingBarInactiveColor, structuralEqualityPolicy())
    val iRatingBarActiveColor by mutableStateOf(iRatingBarActiveColor, structuralEqualityPolicy())
    val orange by mutableStateOf(orange, structuralEqualityPolicy())
    val iMagenta by mutableStateOf(iMagenta, structuralEqualityPolicy())
    val iRedLight by mutableStateOf(iRedLight, structuralEqualityPolicy())
    val iRedDark by mutableStateOf(iRedDark, structuralEqualityPolicy())
    val iRedLightBackground by mutableStateOf(iRedLightBackground, structuralEqualityPolicy())
    val iPurpleLightest by mutableStateOf(iPurpleLightest, structuralEqualityPolicy())
    val iGrey1E by mutableStateOf(iGrey1E, structuralEqualityPolicy())
    val iGrey47 by mutableStateOf(iGrey47, structuralEqualityPolicy())
    val iGrey6B by mutableStateOf(iGrey6B, structuralEqualityPolicy())
    val iGreyE6 by mutableStateOf(iGreyE6, structuralEqualityPolicy())
    val iTaxi by mutableStateOf(iTaxi, structuralEqualityPolicy())
    // isLight is held in state like the colors, and the default palette passes true.
    val isLight by mutableStateOf(isLight, structuralEqualityPolicy())
}

/** Parses a server color string such as "#FFFFFF" or "003AAF"; an unparsable one is Unspecified. */
fun String.getColor(): Color = runCatching {
    // A leading "#" is added when missing, so "003AAF" becomes "#003AAF" and parses to the opaque
    // 0xFF003AAF. Because of that prefix, a color name such as "red" is read as "#red" and fails
    // rather than matching by name. runCatching catches any failure from parseColor and yields
    // Color.Unspecified instead of throwing.
    Color(android.graphics.Color.parseColor(if (startsWith("#")) this else "#$this"))
}.getOrDefault(Color.Unspecified)

/** getColor in the call form getColor(text). */
@JvmName("colorFromString")
fun getColor(color: String): Color = color.getColor()

/** The color as "#AARRGGBB", the form that getColor parses back. */
fun colorToHex(color: Color): String = String.format("#%08X", color.toArgb())

/** The color that a server color string names, as getColor gives it. */
@get:JvmName("colorOf")
val String.color: Color get() = getColor()
