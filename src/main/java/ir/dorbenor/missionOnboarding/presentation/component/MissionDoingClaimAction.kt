/*
 * Zero-argument click callbacks bound to one doing mission. Each forwards to its handler only
 * while the mission is not locked, so a locked item's buttons do nothing. The claim action passes
 * the mission id, and the do action passes the mission's do button.
 */
package ir.dorbenor.missionOnboarding.presentation.component

import ir.dorbenor.core.presentation.model.ui.ButtonUiModel
import ir.dorbenor.missionOnboarding.presentation.model.MissionDoingUiModel

internal class MissionDoingClaimAction(
    private val item: MissionDoingUiModel,
    private val onClaimButtonClicked: (Int) -> Unit,
) : () -> Unit {
    override fun invoke() {
        if (!item.isLocked) {
            onClaimButtonClicked(item.id)
        }
    }
}

internal class MissionDoingDoButtonAction(
    private val item: MissionDoingUiModel,
    private val onDoButtonClicked: (ButtonUiModel) -> Unit,
) : () -> Unit {
    override fun invoke() {
        if (!item.isLocked) {
            onDoButtonClicked(item.doButton)
        }
    }
}
