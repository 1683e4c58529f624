package ir.dorbenor.missionOnboarding.domain.usecase

import ir.dorbenor.missionOnboarding.domain.repository.MissionRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class GetOnBoardingMissionUseCase @Inject constructor(
    val missionRepository: MissionRepository
) {
    /**
     * Same mapping as the claim flow but with no mapper step.
     */
    suspend operator fun invoke(): Flow<BaseResultDomain<MissionResponseDomainModel>> =
        missionRepository.getOnBoardingMission().map {
            when (it) {
                is BaseResult.Loading -> {
                    BaseResultDomain.Loading
                }

                is BaseResult.Success -> {

                    // The payload is forwarded as it is, so the repository must already emit the
                    // domain model.
                    BaseResultDomain.Success(it.data)
                }

                is BaseResult.Error -> {
                    BaseResultDomain.Error(
                        it.errorMessage, it.statusCode
                    )
                }
            }
        }
}
