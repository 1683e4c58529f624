/*
 * Sends a ReportGasStation as a vote for the station with the given id, and maps each item of the
 * resulting Flow to domain form.
 */
package ir.dorbenor.gasstation.domain.usecase

import ir.dorbenor.gasstation.data.model.ReportGasStation
import ir.dorbenor.gasstation.domain.repository.GasStationRepository

import kotlinx.coroutines.flow.map

class VoteGasStationUseCase(private val gasStationRepository: GasStationRepository) {
    suspend operator fun invoke(id: String, updatedGasStation: ReportGasStation) = gasStationRepository.voteGasStation(id, updatedGasStation).map { it.toDomain() }
}
