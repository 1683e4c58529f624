/*
 * Renders a form item's trailing model as an icon through IconAsTrailing when invoked inside a
 * composition.
 */
package ir.dorbenor.carProfile.presentation.screen.carProfileDetail.body

import androidx.compose.runtime.Composable
import ir.dorbenor.carProfile.presentation.model.carProfileDetail.TrailingUiModel

internal class ServiceFormItemTrailingIconLambda(
    private val trailing: TrailingUiModel,
) {
    @Composable
    operator fun invoke() {
        IconAsTrailing(trailing)
    }
}
