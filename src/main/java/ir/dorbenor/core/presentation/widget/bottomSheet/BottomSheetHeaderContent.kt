package ir.dorbenor.core.presentation.widget.bottomSheet

import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import sheets.BottomSheetComponents

/**
 * Replays one BottomSheetHeader call for its recompose scope. The low bit added to changed forces
 * a rerun.
 */
class BottomSheetHeaderContent(
    private val title: String,
    private val onDismiss: () -> Unit,
    private val changed: Int
): Function2<Composer?, Int, Unit> {
    // Recomposes BottomSheetHeader with the arguments captured from the original call.
    override fun invoke(composer: Composer?, recomposeFlags: Int) =
        BottomSheetComponents.BottomSheetHeader(
            title,
            onDismiss,
            composer,
            Updater.updateChangedFlags(changed or 1)
        )
}
