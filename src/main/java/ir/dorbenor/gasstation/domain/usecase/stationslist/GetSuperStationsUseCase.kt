package ir.dorbenor.gasstation.domain.usecase.stationslist

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.map

import ir.dorbenor.gasstation.data.repository.GasStationRepositoryImpl
import ir.dorbenor.gasstation.domain.model.GasStation
import ir.dorbenor.gasstation.domain.repository.GasStationRepository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class GetSuperStationsUseCase(private val gasStationRepository: GasStationRepository) {

    suspend operator fun invoke(
        pageSize: Int,
        sort: String?,
        isSuperStation: Boolean,
        minPrice: Double?,
        maxPrice: Double?
    ): Flow<PagingData<GasStation>> {
        val params = GetGasStationsParams(
            pageSize = pageSize,
            sort = sort,
            isSuperStation = isSuperStation,
            minPrice = minPrice,
            maxPrice = maxPrice
        )

        // Requires the injected repository to be a GasStationRepositoryImpl; any other
        // implementation throws ClassCastException here.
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
