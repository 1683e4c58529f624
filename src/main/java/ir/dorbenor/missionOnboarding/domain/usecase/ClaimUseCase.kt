package ir.dorbenor.missionOnboarding.domain.usecase

import dagger.Lazy
import ir.dorbenor.missionOnboarding.domain.repository.MissionRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class ClaimUseCase @Inject constructor(
    val missionRepository: MissionRepository,
    val claimMapper: Lazy<ClaimMapper>
) {
    /**
     * Loading and Error pass through unchanged. Only a Success payload goes through the mapper.
     */
    suspend operator fun invoke(id: Int): Flow<BaseResultDomain<MissionResponseDomainModel>> =
        missionRepository.claim(id).map {
            when (it) {
                is BaseResult.Loading -> {
                    BaseResultDomain.Loading
                }

                is BaseResult.Success -> {
                    // The mapper is injected lazily, so it is first created here on the first
                    // Success.
                    val result = claimMapper.get().mapDtoToDomainModel(it.data)

                    BaseResultDomain.Success(result)
                }

                is BaseResult.Error -> {

                    BaseResultDomain.Error(
                        it.errorMessage, it.statusCode
                    )
                }
            }
        }
}
