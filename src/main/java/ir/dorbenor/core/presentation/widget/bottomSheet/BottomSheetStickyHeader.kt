/*
 * Draws the sticky header item of a bottom sheet's lazy list by calling CustomHeader with the
 * stored dismiss icon description and callback, unless the composer lets it skip the group.
 */
package ir.dorbenor.core.presentation.widget.bottomSheet

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import ir.dorbenor.core.presentation.widget.CustomHeaderKt

class BottomSheetStickyHeader(
    private val dismissIconDesc: String,
    private val onDismiss: () -> Unit
) : (LazyItemScope, Composer, Int) -> Unit {
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {
        // Nothing changed: skip this group when the composer allows it.
        if ((changed and 0x51) == 16 && composer.skipping) {
            // skipToGroupEnd keeps what the last pass emitted, and the return stops the header
            // from being emitted a second time.
            composer.skipToGroupEnd()
            return
        }
        // Only dismissIconDesc and onDismiss come from this object, and every other argument is a
        // fixed literal.
        CustomHeaderKt.CustomHeader_FU0evQE(
            null,
            dismissIconDesc,
            0L,
            false,
            null,
            onDismiss,
            composer,
            3072,
            21
        )
    }
}
