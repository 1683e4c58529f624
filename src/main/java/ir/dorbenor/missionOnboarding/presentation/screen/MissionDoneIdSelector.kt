/*
 * Selector objects shaped as item key and content-type lambdas for done and doing mission lists.
 */
package ir.dorbenor.missionOnboarding.presentation.screen

import ir.dorbenor.missionOnboarding.presentation.model.MissionDoingUiModel
import ir.dorbenor.missionOnboarding.presentation.model.MissionDoneItemUiModel

internal object MissionDoneIdSelector : (MissionDoneItemUiModel) -> Any {
    /**
     * The key is the done item's id, so two items with the same id yield equal keys.
     */
    override fun invoke(item: MissionDoneItemUiModel): Any = item.id
}

// Done items share a single, unnamed content type.
internal object MissionDoneContentTypeSelector : (MissionDoneItemUiModel) -> Any? {
    override fun invoke(item: MissionDoneItemUiModel): Any? = null
}

internal object MissionDoingIdSelector : (MissionDoingUiModel) -> Any {
    /**
     * The key is the doing mission's id, so two missions with the same id yield equal keys.
     */
    override fun invoke(item: MissionDoingUiModel): Any = item.id
}

// Doing items share a single, unnamed content type.
internal object MissionDoingContentTypeSelector : (MissionDoingUiModel) -> Any? {
    override fun invoke(item: MissionDoingUiModel): Any? = null
}
