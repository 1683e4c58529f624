/*
 * Defines the app's text styles. Every style in AppTypography is built by dana, so they all share
 * danaFont, a family holding a single Font resource. That Font is declared with the default
 * weight, so each style's weight is matched against that one file, with heavier weights left to
 * Compose's font synthesis. LocalTypography supplies a default AppTypography. Composables read it
 * through LocalTypography.current, and a provider can supply a copy with some fields changed.
 */
package ir.dorbenor.core.theme

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import ir.dorbenor.mycarapp.R

/** The app's font family. */
val danaFont = FontFamily(Font(R.font.dana_fanum_medium))

/**
 * Turns an Int size into sp, so sizes come only in whole sp. Align, line height and letter spacing
 * default to Unspecified, so they inherit when the style is merged. For example, dana(16,
 * FontWeight(650), TextAlign.Center, 26.sp) gives licenseCharacter 16 sp, weight 650, centred,
 * with a 26 sp line height. The licenseEmpty styles name letterSpacing so they can skip
 * lineHeight.
 */
private fun dana(
    size: Int,
    weight: FontWeight,
    textAlign: TextAlign = TextAlign.Unspecified,
    lineHeight: TextUnit = TextUnit.Unspecified,
    letterSpacing: TextUnit = TextUnit.Unspecified
) = TextStyle(
    fontSize = size.sp, fontWeight = weight, fontFamily = danaFont,
    letterSpacing = letterSpacing, textAlign = textAlign, lineHeight = lineHeight
)

/**
 * The app's text styles, all on danaFont (the Kotlin form of AppTypography.java, whose
 * TextStyle constructor calls are compiler-synthetic and cannot be compiled).
 */
data class AppTypography(
    val title: TextStyle = dana(18, FontWeight.Bold),
    val content: TextStyle = dana(16, FontWeight.Normal),
    val contentSemiBold: TextStyle = dana(16, FontWeight.SemiBold),
    val contentBold: TextStyle = dana(16, FontWeight.Bold),
    val licenseCharacter: TextStyle = dana(16, FontWeight(650), TextAlign.Center, 26.sp),
    val licenseLarge: TextStyle = dana(24, FontWeight(650), TextAlign.Center),
    val licenseMedium: TextStyle = dana(20, FontWeight(600), TextAlign.Center, 24.sp),
    val licenseSmall: TextStyle = dana(16, FontWeight(600), TextAlign.Center),
    val licenseEmptyLarge: TextStyle = dana(24, FontWeight(400), TextAlign.Center, letterSpacing = 2.sp),
    val licenseEmptyMedium: TextStyle = dana(20, FontWeight(400), TextAlign.Center, letterSpacing = 2.sp),
    val licenseEmptySmall: TextStyle = dana(16, FontWeight(400), TextAlign.Center, letterSpacing = 2.sp),
    val licenseError: TextStyle = dana(14, FontWeight(350)),
    val contentSmall: TextStyle = dana(14, FontWeight.Normal),
    val contentSmallMedium: TextStyle = dana(14, FontWeight.Medium),
    val contentSmallSemiBold: TextStyle = dana(14, FontWeight.SemiBold),
    val contentSmallBold: TextStyle = dana(14, FontWeight.Bold),
    val contentVerySmall: TextStyle = dana(12, FontWeight.Normal),
    val contentVerySmallMedium: TextStyle = dana(12, FontWeight.Medium),
    val contentVerySmallSemiBold: TextStyle = dana(12, FontWeight.SemiBold),
    val contentVeryVerySmall: TextStyle = dana(10, FontWeight.Normal),
    val contentVeryVerySmallMedium: TextStyle = dana(10, FontWeight.Medium),
    val contentVeryVerySmallSemiBold: TextStyle = dana(10, FontWeight.SemiBold),
    val button: TextStyle = dana(16, FontWeight.SemiBold),
    val description: TextStyle = dana(14, FontWeight.Normal),
    val caption: TextStyle = dana(14, FontWeight.SemiBold),
    val carVehicleTextStyle: TextStyle = dana(16, FontWeight(500), lineHeight = 26.sp),
    val carVehicleSearchPlaceHolder: TextStyle = dana(16, FontWeight(350)),
    val danaWith700Bold: TextStyle = dana(12, FontWeight.Bold),
    val danaWith800Bold: TextStyle = dana(20, FontWeight.ExtraBold, TextAlign.Center, 28.sp),
    val danaWithMedium: TextStyle = dana(14, FontWeight.Medium, TextAlign.Start, 20.sp)
)

/** A static local: providing a different value recomposes the whole provided subtree. */
val LocalTypography = staticCompositionLocalOf { AppTypography() }
