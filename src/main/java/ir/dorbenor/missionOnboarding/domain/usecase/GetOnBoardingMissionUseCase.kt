/*
 * Passes on the repository's onboarding-mission flow with each success payload converted to a
 * MissionUiModel by MissionMapper. The mapping runs once per emission while the returned flow is
 * collected, and each failure keeps its exception.
 */
package ir.dorbenor.missionOnboarding.domain.usecase

import ir.dorbenor.missionOnboarding.domain.repository.MissionRepository
import ir.dorbenor.missionOnboarding.presentation.mapper.MissionMapper
import ir.dorbenor.missionOnboarding.presentation.model.MissionUiModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class GetOnBoardingMissionUseCase @Inject constructor(
    val missionRepository: MissionRepository,
    val missionMapper: MissionMapper
) {
    /**
     * The missions as the page shows them; a failure passes through unchanged.
     */
    suspend operator fun invoke(): Flow<Result<MissionUiModel>> =
        missionRepository.getOnBoardingMission().map { result -> result.map { missionMapper.map(it) } }
}
