/*
 * Streams car-assist data for one car from the repository and converts each emitted result into a
 * presentation response.
 */
package ir.dorbenor.assist.domain.usecase

import dagger.Lazy
import ir.dorbenor.assist.domain.repository.CarAssistRepository
import ir.dorbenor.assist.presentation.mapper.CarAssistResponseMapper
import ir.dorbenor.assist.presentation.model.CarAssistResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class GetCarAssistUseCase(
    val carAssistRepository: CarAssistRepository,
    val carAssistResponseMapper: Lazy<CarAssistResponseMapper>,
) {
    /**
     * mapCatching maps only successes and turns any exception from the mapper into a failed
     * Result; failures from the repository pass through unchanged.
     */
    suspend operator fun invoke(carId: Int): Flow<Result<CarAssistResponse>> =
        carAssistRepository.getCarAssist(carId).map { result -> result.mapCatching { carAssistResponseMapper.get().map(it) } }
}
