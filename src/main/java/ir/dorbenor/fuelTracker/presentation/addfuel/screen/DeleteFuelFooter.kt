/*
 * Draws a bottom sheet footer pinned to the bottom centre of the enclosing box; the OK button uses
 * the given label, while the cancel slot carries the delete label and handler.
 */
package ir.dorbenor.fuelTracker.presentation.addfuel.screen

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import ir.dorbenor.mycarapp.R

class DeleteFuelFooter(
    private val fuelId: String?,
    private val onOkButtonPressed: suspend () -> Unit,
    private val okButtonText: String,
    private val onCancelButtonPressed: suspend () -> Unit,
) {
    /**
     * Extension on BoxScope so the align modifier is available; it must be called from inside a
     * Box.
     */
    @Composable
    operator fun BoxScope.invoke() {
        BottomSheetFooter(
            onOkButton = onOkButtonPressed,
            modifier = Modifier.align(Alignment.BottomCenter),
            // The delete button is only offered when editing an existing fuel entry
            onCancelButton = if (fuelId != null) onCancelButtonPressed else null,
            okButtonText = okButtonText,
            cancelButtonText = stringResource(R.string.delete),
        )
    }
}
