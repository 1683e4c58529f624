/*
 * Fetches fuel page details for coordinates that may be null and converts each emitted state's
 * payload to its domain form.
 */
package ir.dorbenor.map.domain.usecase

import ir.dorbenor.map.domain.repository.GasStationRepository
import javax.inject.Inject

import kotlinx.coroutines.flow.map

class GetFuelPageDetailUseCase @Inject constructor(private val gasStationRepository: GasStationRepository){
    suspend operator fun invoke(
        latitude:Double?,
        longitude : Double?,
    ) = gasStationRepository.getFuelPageDetail(latitude, longitude)
        .map { state -> state.map { it.toDomain() } }
}
