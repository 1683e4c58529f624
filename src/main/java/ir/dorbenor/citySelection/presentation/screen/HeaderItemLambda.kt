package ir.dorbenor.citySelection.presentation.screen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp

import ir.dorbenor.core.theme.LocalColors
import ir.dorbenor.core.theme.LocalTypography

import ir.dorbenor.core.presentation.widget.RTLText

/**
 * Content of the title items in the city selection list.
 *
 * [type] selects the layout:
 * 0. Padded, start-aligned title
 * 1. Title in a full-width, horizontally centered left-to-right row
 * Any other value. Title centered in a full-width box of 100dp height
 */
class HeaderItemLambda(
    private val title: String,
    private val type: Int,
) {

    /**
     * Renders the title with the layout chosen by [type].
     */
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // The scope is not used. Only type picks the layout, and any value other than 0 or 1,
        // including negatives, falls through to the fixed-height box.
        when (type) {
            // Padding comes before fillMaxWidth, so the text fills the width left after the 20dp
            // inset on each side.
            0 -> RTLText(
                text = title,
                modifier = Modifier.padding(20.dp).fillMaxWidth(),
                color = LocalColors.current.iBlueDark,
                textAlign = TextAlign.Start,
                style = LocalTypography.current.content,
            )

            1 -> Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Center,
            ) {
                // Left-to-right is forced only inside this row, so the surrounding list keeps its
                // own direction.
                CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
                    RTLText(text = title)
                }
            }

            else -> Box(
                modifier = Modifier.fillMaxWidth().requiredHeight(100.dp),
                contentAlignment = Alignment.Center,
            ) {
                // requiredHeight keeps the box at 100dp whatever the parent allows, with the title
                // centered in it.
                RTLText(
                    text = title,
                    color = LocalColors.current.iTextColor,
                    style = LocalTypography.current.licenseError,
                )
            }
        }
    }

}
