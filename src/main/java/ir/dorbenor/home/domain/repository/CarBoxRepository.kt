/*
 * Declares the domain-side car box calls: items mapped to CarBoxItem, and an auto-pay switch whose
 * outcome is reduced to a Boolean.
 */
package ir.dorbenor.home.domain.repository

import ir.dorbenor.core.domain.DataResult
import ir.dorbenor.home.domain.entity.carBox.CarBoxItem

interface CarBoxRepository {
    suspend fun fetchCarBoxItems(): DataResult<List<CarBoxItem>>
    suspend fun setAutoPayItemStatus(contractId: Int, contractType: String, status: Boolean): DataResult<Boolean>
}
