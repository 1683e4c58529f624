/*
 * Maps each contract effect onto one of two caller-supplied callbacks and keeps no state of its
 * own.
 */
package ir.dorbenor.insurancecounseling.presentation.screen

import ir.dorbenor.core.presentation.model.ui.ButtonUiModel
import ir.dorbenor.insurancecounseling.presentation.viewmodel.InsuranceCounselingContract

class InsuranceCounselingEffectHandler(
    private val onBackPressed: () -> Unit,
    private val onNavigateToButtonTarget: (ButtonUiModel) -> Unit,
) {
    fun handle(effect: InsuranceCounselingContract.Effect) {
        // The when covers every Effect subtype, so adding a subtype without a branch here stops
        // compiling.
        when (effect) {
            InsuranceCounselingContract.Effect.NavigateUp -> onBackPressed()
            is InsuranceCounselingContract.Effect.NavigateToServerButtonTarget -> {
                onNavigateToButtonTarget(effect.action)
            }
        }
    }
}
