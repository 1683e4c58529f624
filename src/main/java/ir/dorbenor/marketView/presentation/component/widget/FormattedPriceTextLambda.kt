/*
 * Stores a modifier, formatted price, currency and two flag integers, and replays them into
 * FormattedPriceText each time this (Composer, Int) -> Unit value is invoked.
 */
package ir.dorbenor.marketView.presentation.component.widget

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

import androidx.compose.runtime.updateChangedFlags

// Re-invokes FormattedPriceText with the captured arguments.
class FormattedPriceTextLambda(
    private val formattedPrice: String,
    private val currency: String,
    private val modifier: Modifier,
    private val changedFlags: Int,
    private val defaultFlags: Int,
) : (Composer, Int) -> Unit {
    /**
     * Flags are rebuilt from the stored changedFlags with bit 1 set (for example 0 becomes 1),
     * then passed with defaultFlags ahead of the composer.
     */
    override fun invoke(composer: Composer, changed: Int) {
        FormattedPriceText(
            updateChangedFlags(changedFlags or 1),
            defaultFlags,
            composer,
            modifier,
            formattedPrice,
            currency,
        )
    }
}
