/*
 * Holds one click callback and exposes it two ways: as a ripple-free clickable modifier, or,
 * within a lazy list item, as the action of a composable picked by classId. The modifier form
 * returns a value to chain; the item form emits UI and needs a LazyItemScope receiver.
 */
package ir.dorbenor.core.presentation.util

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ir.dorbenor.core.presentation.widget.button.CustomFillButton
import ir.dorbenor.core.presentation.widget.CustomHeader
import ir.dorbenor.mycarapp.R

class NoRippleClickableModifier(private val classId: Int,private val onClick: () -> Unit) {
    // Clickable without a ripple indication
    @Composable
    operator fun invoke(modifier: Modifier): Modifier {
        // Remembered so the same interaction source survives recompositions at this call site.
        val interactionSource = remember { MutableInteractionSource() }
        return modifier.clickable(
            interactionSource = interactionSource,
            indication = null,
            onClick = this.onClick
        )
    }

    @Composable
    operator fun LazyItemScope.invoke()  {
        // classId 10 shows a fill button; any other value, including 0 or negatives, shows a
        // header with no back button whose filter action is this callback.
        when(this@NoRippleClickableModifier.classId){
            10 -> Row(
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.Center) {
                // weight(1f) lets the button take the whole row width, less its 16dp horizontal
                // padding.
                CustomFillButton(
                    modifier = Modifier
                        .weight(1f)
                        .padding(horizontal = 16.dp, vertical = 8.dp),
                    text = "\u067e\u0631\u062f\u0627\u062e\u062a \u0639\u0648\u0627\u0631\u0636 \u0633\u0627\u0644\u0627\u0646\u0647",
                    onClick = { this@NoRippleClickableModifier.onClick() }
                )
            }
            else -> CustomHeader(
                title = stringResource(R.string.filter_sheet_title),
                showBackButton = false,
                onClickFilter = this@NoRippleClickableModifier.onClick
            )
        }

    }
}
