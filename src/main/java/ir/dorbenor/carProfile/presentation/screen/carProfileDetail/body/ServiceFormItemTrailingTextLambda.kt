/*
 * Shows a form item's trailing text through CarProfileText when invoked inside a composition.
 */
package ir.dorbenor.carProfile.presentation.screen.carProfileDetail.body

import androidx.compose.runtime.Composable
import ir.dorbenor.carProfile.presentation.screen.carProfile.component.mainContent.common.CarProfileText
import ir.dorbenor.carProfile.presentation.model.carProfileDetail.TrailingUiModel

/**
 * Takes the same TrailingUiModel type as ServiceFormItemTrailingIconLambda, which draws it as an
 * icon instead.
 */
internal class ServiceFormItemTrailingTextLambda(
    private val trailing: TrailingUiModel,
) {
    @Composable
    operator fun invoke() {
        // Nothing is shown when the trailing model has no text.
        trailing.text?.let { CarProfileText(it) }
    }
}
