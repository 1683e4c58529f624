/*
 * Passes car box requests straight to CarBoxRepository: fetching the items, and setting one
 * auto-pay flag, named by key, for a car user.
 */
package ir.dorbenor.home.domain.usecase.carbox

import ir.dorbenor.home.domain.repository.CarBoxRepository

class CarBoxUseCase(
    private val carBoxRepository: CarBoxRepository,
) {
    suspend fun fetchCarBoxItems() = carBoxRepository.fetchCarBoxItems()

    suspend fun setAutoPayItemStatus(carUser: Int, key: String, value: Boolean) =
        carBoxRepository.setAutoPayItemStatus(
            carUser,
            key,
            value,
        )
}
