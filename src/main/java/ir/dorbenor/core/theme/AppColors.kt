package ir.dorbenor.core.theme

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color

/**
 * A static local recomposes everything under its provider when the provided value changes. This
 * default is used wherever no provider is present.
 */
val LocalColors = staticCompositionLocalOf {
    // Arguments are positional and nearly all are Color. Reordering or inserting one still
    // compiles but shifts every later slot, so keep the AppColors constructor order.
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
