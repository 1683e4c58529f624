/*
 * Bundles a form item's state, its date and sheet-item handlers, a visibility flag and a dismiss
 * handler, then renders CarProfileDetailSheetContent with them when invoked.
 */
package ir.dorbenor.carProfile.presentation.screen.carProfileDetail.body

import androidx.compose.runtime.Composable
import ir.dorbenor.carProfile.presentation.model.carProfileDetail.ServiceFormItemUiModel
import ir.dorbenor.carProfile.presentation.model.carProfileDetail.ServiceFormSheetItemUiModel

internal class CarProfileDetailSheetContentLambda(
    private val state: ServiceFormItemUiModel,
    private val onDateClicked: (ServiceFormItemUiModel) -> Unit,
    private val onSheetFormItemPress: (ServiceFormSheetItemUiModel) -> Unit,
    private val isVisible: Boolean,
    private val onDismissSheet: () -> Unit,
) {
    /**
     * Invoke is composable, so it can run only inside a composition, not from a plain click
     * callback.
     */
    @Composable
    operator fun invoke() {
        CarProfileDetailSheetContent(
            state = state,
            onDateClicked = onDateClicked,
            onSheetFormItemPress = onSheetFormItemPress,
            isVisible = isVisible,
            onDismissSheet = onDismissSheet
        )
    }
}
