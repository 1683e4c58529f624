/*
 * Captures a BottomSheetHeader call's title, dismiss callback and changed mask so the runtime can
 * rerun that call as a (Composer, Int) function.
 */
package ir.dorbenor.core.presentation.widget.bottomSheet

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

/**
 * Each invoke ORs 1 into the stored mask and passes the result through updateChangedFlags.
 */
class BottomSheetHeaderContent(
    private val title: String,
    private val onDismiss: () -> Unit,
    private val changed: Int
): Function2<Composer?, Int, Unit> {
    // Recomposes BottomSheetHeader with the arguments captured from the original call.
    override fun invoke(composer: Composer?, recomposeFlags: Int) =
        BottomSheetHeader(
            title,
            onDismiss,
            composer,
            updateChangedFlags(changed or 1)
        )
}
