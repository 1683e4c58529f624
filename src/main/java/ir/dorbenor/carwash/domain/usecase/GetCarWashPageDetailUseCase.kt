/*
 * Maps each page-info result from the repository to a UI model; failures pass through unchanged.
 */
package ir.dorbenor.carwash.domain.usecase

import ir.dorbenor.carwash.domain.repository.CarWashRepository
import ir.dorbenor.carwash.presentation.mapper.CarWashPageDetailMapper
import ir.dorbenor.carwash.presentation.model.CarWashPageDetailUiModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class GetCarWashPageDetailUseCase(
    private val repository: CarWashRepository,
    private val carWashPageDetailMapper: dagger.Lazy<CarWashPageDetailMapper>
) {

    suspend operator fun invoke(lat: Double?, long: Double?): Flow<Result<CarWashPageDetailUiModel>> {
        // The mapper is fetched from dagger.Lazy only when a success arrives; its output is cast,
        // so a different type throws ClassCastException.
        return repository.getCarWashPageInfo(lat, long).map { result -> result.map { carWashPageDetailMapper.get().map(it) as CarWashPageDetailUiModel } }
    }

}
