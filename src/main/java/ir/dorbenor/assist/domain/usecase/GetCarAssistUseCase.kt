package ir.dorbenor.assist.domain.usecase

import dagger.Lazy
import ir.dorbenor.assist.domain.repository.CarAssistRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class GetCarAssistUseCase(
    val carAssistRepository: CarAssistRepository,
    val carAssistResponseMapper: Lazy<ResultResponseMapper<CarAssistResponse?, CarAssist?>>,
) {
    /**
     * Each repository emission is mapped; the Lazy mapper is first built on the first emission.
     */
    suspend operator fun invoke(carId: Int): Flow<Result<CarAssist?>> =
        carAssistRepository.getCarAssist(carId).map { carAssistResponseMapper.get().map(it) }
}
