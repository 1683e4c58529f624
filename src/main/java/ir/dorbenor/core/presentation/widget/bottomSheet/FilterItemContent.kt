/*
 * Captures an UnSelectedFilterItem call's title, callback and changed mask so the runtime can
 * rerun that call as a (Composer, Int) function.
 */
package ir.dorbenor.core.presentation.widget.bottomSheet

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

/**
 * Each invoke sets the lowest bit of the stored mask before updateChangedFlags, so every rerun
 * gets the same flags.
 */
class FilterItemContent(
    private val title: String,
    private val onDismiss: () -> Unit,
    private val changed: Int
) : Function2<Composer?, Int, Unit> {
    // Recomposes UnSelectedFilterItem with the arguments captured from the original call.
    override fun invoke(composer: Composer?, recomposeFlags: Int) =
        UnSelectedFilterItem(
            title,
            onDismiss,
            composer,
            updateChangedFlags(changed or 1)
        )
}
