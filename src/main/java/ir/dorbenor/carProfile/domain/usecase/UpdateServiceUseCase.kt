/*
 * Updates an existing service record of a given car. It maps the UI body to a NewServiceBodyDto
 * and returns the repository's Result.
 */
package ir.dorbenor.carProfile.domain.usecase

import ir.dorbenor.carProfile.data.dataSource.remote.carProfileDetail.model.NewServiceBodyDto
import ir.dorbenor.carProfile.domain.repository.CarProfileDetailRepository
import ir.dorbenor.carProfile.presentation.mapper.carProfileDetail.NewServiceBodyMapper
import ir.dorbenor.carProfile.presentation.model.carProfileDetail.NewServiceBody
import ir.dorbenor.core.data.mapper.Mapper

class UpdateServiceUseCase(
    private val repository: CarProfileDetailRepository,
    mapper: NewServiceBodyMapper
) {
    /**
     * Typed as Mapper<Any, Any>, so the output must be cast back to the DTO below.
     */
    private val mapper: Mapper<Any, Any> = mapper

    /**
     * Unlike posting a new service, this needs a non-null carId and has no fallback to the current
     * car.
     */
    suspend operator fun invoke(carId: Int, item: NewServiceBody): Result<String> {
        return repository.updateService(
            carId = carId,
            body = mapper.map(item) as NewServiceBodyDto
        )
    }
}
