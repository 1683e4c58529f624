/*
 * Exposes the repository's live-vote stream to callers; the map step passes each emitted value
 * through as is.
 */
package ir.dorbenor.map.domain.usecase

import ir.dorbenor.map.domain.repository.GasStationRepository
import kotlinx.coroutines.flow.map

class GetLiveVotesUseCase(
    private val gasStationRepository: GasStationRepository
) {
    suspend operator fun invoke() = gasStationRepository.getLiveVotes()
        .map { it }
}
