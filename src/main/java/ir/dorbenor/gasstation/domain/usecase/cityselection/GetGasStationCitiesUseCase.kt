/*
 * Turns the repository's cities flow into a flow where each emitted result wraps an immutable list
 * of GasStationCityUiModel. Each model copies a city's id, name and default latitude and
 * longitude.
 */
package ir.dorbenor.gasstation.domain.usecase.cityselection

import ir.dorbenor.gasstation.domain.repository.GasStationRepository
import ir.dorbenor.gasstation.presentation.model.cityselection.GasStationCityUiModel
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.map

class GetGasStationCitiesUseCase(private val repository: GasStationRepository) {
    /**
     * Returns the repository's cities flow; each successful emission becomes the list of cities.
     */
    suspend operator fun invoke() = repository.getCities().map { result ->
        result.map { response ->
            response.data.map { GasStationCityUiModel(it.id, it.name, it.defaultLatitude, it.defaultLongitude) }.toImmutableList()
        }
    }
}
