package ir.dorbenor.core.domain.usecase.car

import ir.dorbenor.core.domain.repository.CarRepository
import kotlinx.coroutines.flow.map

class GetCarUseCase(
    private val carRepository: CarRepository,
) {
    suspend operator fun invoke(carId: String? = null) = run {
        // Falls back to the currently selected car when no id is given
        val currentCarId = carRepository.getCurrentCarId()?.toString() ?: ""
        carRepository.getCar(carId ?: currentCarId).map { it.getOrNull()?.asDomain() }
    }
}
