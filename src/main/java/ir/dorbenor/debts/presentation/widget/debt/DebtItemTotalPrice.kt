/*
 * Shows a single-line total for a debt, indented so it starts after the checkbox column. It is an
 * extension on AnimatedVisibilityScope, so it can only be called from inside an
 * animated-visibility content block, but the body does not use the scope.
 */
package ir.dorbenor.debts.presentation.widget.debt

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ir.dorbenor.core.presentation.widget.CHECKBOX_DEFAULT_SIZE
import ir.dorbenor.core.presentation.widget.RTLText
import ir.dorbenor.core.theme.LocalColors
import ir.dorbenor.core.theme.LocalTypography
import ir.dorbenor.debts.presentation.model.DebtState

@Composable
internal fun AnimatedVisibilityScope.DebtItemTotalPrice(
    titlePadding: Dp,
    state: DebtState,
) {
    // The start inset adds the checkbox width to the title padding. For example, titlePadding
    // 16.dp plus a 24.dp checkbox would start the text at 40.dp.
    Row(
        modifier = Modifier.padding(
            start = titlePadding + CHECKBOX_DEFAULT_SIZE,
            top = 0.dp,
            bottom = 16.dp,
        ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // If info's value or its formatted total is null, "-" is shown. A long amount is cut to
        // one line with an ellipsis.
        RTLText(
            text = "مجموع: ${state.info.value?.totalPriceFormatted ?: "-"} ریال",
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = LocalTypography.current.contentVerySmall.copy(
                color = LocalColors.current.iGrey,
            ),
        )
    }
}
