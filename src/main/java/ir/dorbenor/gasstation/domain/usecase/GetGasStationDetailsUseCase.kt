package ir.dorbenor.gasstation.domain.usecase

import ir.dorbenor.gasstation.domain.repository.GasStationRepository

import kotlinx.coroutines.flow.map

class GetGasStationDetailsUseCase(private val gasStationRepository: GasStationRepository) {
    suspend operator fun invoke(id: String) = gasStationRepository.getGasStationDetails(id).map { it.toDomain() }
}
