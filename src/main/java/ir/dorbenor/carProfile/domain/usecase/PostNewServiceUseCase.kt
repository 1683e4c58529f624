/*
 * Posts a new service record for a car. The mapper turns the UI body into a NewServiceBodyDto, and
 * the detail repository sends it and returns its Result.
 */
package ir.dorbenor.carProfile.domain.usecase

import ir.dorbenor.carProfile.data.dataSource.remote.carProfileDetail.model.NewServiceBodyDto
import ir.dorbenor.carProfile.domain.repository.CarProfileDetailRepository
import ir.dorbenor.carProfile.presentation.mapper.carProfileDetail.NewServiceBodyMapper
import ir.dorbenor.carProfile.presentation.model.carProfileDetail.NewServiceBody
import ir.dorbenor.core.data.mapper.Mapper
import ir.dorbenor.core.domain.repository.CarRepository

class PostNewServiceUseCase(
    private val carRepository: CarRepository,
    private val repository: CarProfileDetailRepository,
    mapper: NewServiceBodyMapper
) {
    /**
     * Typed as Mapper<Any, Any> so map accepts the item; the cast back to NewServiceBodyDto throws
     * if the mapper yields another type.
     */
    private val mapper: Mapper<Any, Any> = mapper

    suspend operator fun invoke(carId: Int?, item: NewServiceBody): Result<String> {
        val currentCarId = carRepository.getCurrentCarId()
        // The car id falls back from the explicit carId to the stored current car, then to 0. For
        // example, null and 7 give 7; null and null give 0.
        return repository.sendNewService(
            carId = carId ?: currentCarId ?: 0,
            body = mapper.map(item) as NewServiceBodyDto
        )
    }
}
