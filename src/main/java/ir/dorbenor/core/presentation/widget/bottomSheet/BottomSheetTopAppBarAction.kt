/*
 * Supplies a bottom sheet's top app bar action, which is a Material IconButton that calls
 * onDismiss. Its content is a SearchBoxContent built from the dismiss icon description and 5,
 * wrapped by composableLambda.
 */
package ir.dorbenor.core.presentation.widget.bottomSheet

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.IconButtonKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambda
import ir.dorbenor.core.presentation.widget.box.SearchBoxContent

class BottomSheetTopAppBarAction(
    private val dismissIconDesc: String,
    private val onDismiss: () -> Unit
) : Function3<RowScope, Composer, Int, Unit> {
    /**
     * composableLambda is keyed with a fixed constant, so each pass finds the same remembered
     * lambda and only swaps in the new SearchBoxContent instead of creating a fresh one.
     */
    override fun invoke(
        scope: RowScope,
        composer: Composer,
        changed: Int
    ) {
        // Nothing changed: skip this group when the composer allows it.
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        // Default mask 14 leaves modifier, enabled and interactionSource at their defaults.
        IconButtonKt.IconButton(
            onDismiss,
            null,
            false,
            null,
            composableLambda(composer, -1565503100, SearchBoxContent(dismissIconDesc, 5)),
            composer,
            24576,
            14
        )
    }
}
