package ir.dorbenor.gasstation.domain.usecase.cityselection

import ir.dorbenor.gasstation.domain.repository.GasStationRepository
import kotlinx.coroutines.flow.map

class GetGasStationCitiesUseCase(private val repository: GasStationRepository) {
    /**
     * Returns the repository's cities flow; each emission passes through unchanged.
     */
    suspend operator fun invoke() = repository.getCities().map { it }
}
