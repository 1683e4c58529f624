/*
 * Turns the repository's claim results for a mission id into ClaimResponse results, mapping each
 * success as the flow emits it. ClaimMapper sits behind dagger Lazy, so it is built on the first
 * success rather than at injection, and the same instance is reused after that.
 */
package ir.dorbenor.missionOnboarding.domain.usecase

import dagger.Lazy
import ir.dorbenor.missionOnboarding.domain.repository.MissionRepository
import ir.dorbenor.missionOnboarding.presentation.mapper.ClaimMapper
import ir.dorbenor.missionOnboarding.presentation.model.ClaimResponse
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class ClaimUseCase @Inject constructor(
    val missionRepository: MissionRepository,
    val claimMapper: Lazy<ClaimMapper>
) {
    /**
     * Only a success payload goes through the mapper; a failure passes through unchanged.
     */
    suspend operator fun invoke(id: Int): Flow<Result<ClaimResponse>> =
        missionRepository.claim(id).map { result -> result.map { claimMapper.get().map(it) as ClaimResponse } }
}
