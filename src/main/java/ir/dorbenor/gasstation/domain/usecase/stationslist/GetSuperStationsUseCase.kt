/*
 * Builds a paged stream of gas stations from a city id, search text, fuel flag and optional
 * coordinates. The inputs are packed into one params object. A Pager asks the repository for a new
 * paging source each time it needs one. Each loaded item is converted with asDomain before it
 * reaches the caller.
 */
package ir.dorbenor.gasstation.domain.usecase.stationslist

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.map

import ir.dorbenor.gasstation.data.repository.GasStationRepositoryImpl
import ir.dorbenor.gasstation.domain.repository.GasStationRepository
import ir.dorbenor.gasstation.presentation.model.GasStationUiModel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class GetSuperStationsUseCase(private val gasStationRepository: GasStationRepository) {

    suspend operator fun invoke(
        cityId: Int,
        query: String,
        includeSuperPetrol: Boolean,
        latitude: Double?,
        longitude: Double?
    ): Flow<PagingData<GasStationUiModel>> {
        val params = GetGasStationsParams(
            cityId,
            query,
            includeSuperPetrol,
            latitude,
            longitude
        )

        // The cast requires the injected repository to be a GasStationRepositoryImpl, because
        // getGasStationsPagingSource is called on that type.
        val repository = gasStationRepository as GasStationRepositoryImpl
        return Pager(
            config = PagingConfig(pageSize = 15),
            pagingSourceFactory = {
                repository.getGasStationsPagingSource(params)
            }
        ).flow.map { pagingData ->
            pagingData.map { dto -> dto.asDomain() }
        }
    }
}
