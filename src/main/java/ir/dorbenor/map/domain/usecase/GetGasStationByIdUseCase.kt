/*
 * Looks up a single super station by id and maps the content of each emitted state to the UI
 * list-item model.
 */
package ir.dorbenor.map.domain.usecase

import dagger.Lazy

import ir.dorbenor.map.domain.repository.GasStationRepository
import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class GetGasStationByIdUseCase @Inject constructor(
    private val gasStationRepository: GasStationRepository,
    private val gasStationMapper: Lazy<GasStationListItemModel>
){
    suspend operator fun invoke(
        id : String,
    ): Flow<State<GasStationListItemModel?>> = gasStationRepository
        .getSuperStationById(id)
        .map{state-> state.map { gasStationMapper.get().mapDomainToUi(it) }}
}
