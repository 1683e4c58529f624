/*
 * Passes the service id straight to the repository's deleteService and returns that call's result
 * unchanged.
 */
package ir.dorbenor.carProfile.domain.usecase

import ir.dorbenor.carProfile.domain.repository.CarProfileDetailRepository

class DeleteServiceUseCase(val repository: CarProfileDetailRepository) {
    suspend operator fun invoke(serviceId: Int) = repository.deleteService(serviceId)
}
