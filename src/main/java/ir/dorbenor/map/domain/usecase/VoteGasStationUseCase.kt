/*
 * Sends a vote for a gas station to the repository and turns each emitted result into a snackbar
 * model. The mapper is wrapped in Dagger's Lazy, so it is only created on the first emission.
 */
package ir.dorbenor.map.domain.usecase

import dagger.Lazy

import ir.dorbenor.core.domain.mapper.SnackBarMapper
import ir.dorbenor.map.data.model.ReportGasStation
import ir.dorbenor.map.domain.repository.GasStationRepository

import javax.inject.Inject

import kotlinx.coroutines.flow.map

class VoteGasStationUseCase @Inject constructor(
    private val gasStationRepository: GasStationRepository,
    private val snackBarMapper: Lazy<SnackBarMapper>
) {
    suspend operator fun invoke(stationId: String, stationIdModel: ReportGasStation) =
        gasStationRepository.vote(stationId, stationIdModel).map { result ->
            snackBarMapper.get().map(result)
        }

}
