/*
 * Thin use case that passes a car id to the repository and returns its Result unchanged.
 */
package ir.dorbenor.carInfoSection.domain.usecase

import ir.dorbenor.carInfoSection.data.repository.CarSectionRepositoryImpl
import ir.dorbenor.carInfoSection.domain.model.CarSectionUiModel
import ir.dorbenor.carInfoSection.domain.repository.CarSectionRepository

public class FetchCarSectionIntoUseCase(
    repository: CarSectionRepositoryImpl
) {
    /**
     * Typed as the interface, though the constructor requires the concrete implementation.
     */
    public val repository: CarSectionRepository = repository

    public suspend operator fun invoke(carId: Int): Result<CarSectionUiModel> {
        return repository.fetchCarInfo(carId)
    }
}
