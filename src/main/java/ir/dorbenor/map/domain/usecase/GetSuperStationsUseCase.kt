/*
 * Turns the repository's paged gas-station stream into mapped items for the caller.
 */
package ir.dorbenor.map.domain.usecase

import androidx.paging.map
import ir.dorbenor.map.domain.repository.GasStationRepository
import ir.dorbenor.map.presentation.mapper.GasStationMapper
import kotlinx.coroutines.flow.map

class GetSuperStationsUseCase(
    private val gasStationRepository: GasStationRepository,
    private val gasStationMapper: dagger.Lazy<GasStationMapper>
) {
    suspend operator fun invoke(q: String?, leavingIsUp: Boolean,leavingLat: Double?, leavingLng: Double?) =
        gasStationRepository.getSuperStations(q,leavingIsUp,leavingLat, leavingLng)
            .map { pagingData -> pagingData.map(gasStationMapper.get()::map) }
}
