/*
 * Builds a paged stream of car washes: the Pager requests a new paging source from the repository
 * whenever it needs one, and a lazily fetched mapper converts each loaded item.
 */
package ir.dorbenor.carwash.domain.usecase

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.map
import ir.dorbenor.carwash.domain.repository.CarWashRepository
import ir.dorbenor.carwash.presentation.mapper.CarWashMapper
import ir.dorbenor.carwash.presentation.model.CarWashUiModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class GetCarWashListUseCase(private val carWashRepository: CarWashRepository,private val carWashMapper: dagger.Lazy<CarWashMapper>) {

    /**
     * wax, lat and long reach every paging source unchanged; null values are passed through as
     * they are.
     */
    suspend operator fun invoke(wax:String?,lat: Double?, long: Double?, ): Flow<PagingData<CarWashUiModel>>{

        // Pages of 15 car washes, each mapped to its UI model
        return Pager(
            config = PagingConfig(pageSize = 15),
            pagingSourceFactory = {carWashRepository.getCarWashPagingSource(wax,lat, long)  }
        )
            .flow.map { it.map(carWashMapper.get()::map) }

    }
}
