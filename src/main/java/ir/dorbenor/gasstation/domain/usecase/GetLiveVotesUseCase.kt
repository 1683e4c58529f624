package ir.dorbenor.gasstation.domain.usecase

import ir.dorbenor.gasstation.domain.repository.GasStationRepository

import kotlinx.coroutines.flow.map

class GetLiveVotesUseCase(private val gasStationRepository: GasStationRepository) {
    /**
     * Conversion runs per emitted value, and only while the flow is collected.
     */
    suspend operator fun invoke() = gasStationRepository.getLiveVotes().map { it.toDomain() }
}
