/*
 * Fetches a car profile by id and, on success, converts it with the untyped mapper and casts the
 * result to CarProfileUiModel; a failed Result passes through unchanged.
 */
package ir.dorbenor.carProfile.domain.usecase

import ir.dorbenor.carProfile.domain.repository.CarProfileRepository
import ir.dorbenor.carProfile.presentation.model.carProfile.CarProfileUiModel
import ir.dorbenor.core.data.mapper.Mapper

class FetchCarProfileUseCase(
    val carProfileRepository: CarProfileRepository,
    val mapper: Mapper<Any, Any>,
) {
    suspend operator fun invoke(carId: Int): Result<CarProfileUiModel> {
        return carProfileRepository.fetchCarProfile(carId)
            .map { mapper.map(it) as CarProfileUiModel }
    }
}
