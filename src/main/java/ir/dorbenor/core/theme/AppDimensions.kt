package ir.dorbenor.core.theme

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * The standard dimensions of the app, such as padding and spacing (the Kotlin form of
 * AppDimensions.java, whose Dp fields reach Kotlin only as bare floats).
 */
data class AppDimensions(
    val paddingExtraSmall: Dp = 4.dp,
    val paddingSmall: Dp = 8.dp,
    val paddingMedium: Dp = 12.dp,
    val paddingLarge: Dp = 16.dp,
    val bottomSheetTopPadding: Dp = 24.dp,
    val paddingExtraLarge: Dp = 32.dp,
    val maxContentWidth: Dp = 600.dp,
    val primaryBorderRadius: Dp = 12.dp,
    val homeItemsWidth: Dp = 156.dp,
    val carBoxItemHeight: Dp = 180.dp
)

/** A static local: providing a different value recomposes the whole provided subtree. */
val LocalDimensions = staticCompositionLocalOf { AppDimensions() }
