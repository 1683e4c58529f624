/*
 * Adapters that bind one doing mission to a callback. Each ignores the argument it is invoked with
 * and forwards the captured mission's id or do button instead, so the reported value always comes
 * from the bound mission.
 */
package ir.dorbenor.missionOnboarding.presentation.screen

import ir.dorbenor.core.presentation.model.ui.ButtonUiModel
import ir.dorbenor.missionOnboarding.presentation.model.MissionDoingUiModel

internal class MissionDoingComponentAction(
    private val mission: MissionDoingUiModel,
    private val onDoButtonClicked: (Int) -> Unit,
) : (Int) -> Unit {
    override fun invoke(id: Int) {
        onDoButtonClicked(mission.id)
    }
}

internal class MissionDoingButtonAction(
    private val mission: MissionDoingUiModel,
    private val onDoButtonClicked: (ButtonUiModel) -> Unit,
) : (ButtonUiModel) -> Unit {
    override fun invoke(button: ButtonUiModel) {
        onDoButtonClicked(mission.doButton)
    }
}
