/*
 * Declares the car box calls: fetching every car box item, and switching one auto-pay item on or
 * off by its id and group slug, which returns the server's setting response.
 */
package ir.dorbenor.home.data.datasource.carbox

import ir.dorbenor.core.domain.DataResult
import ir.dorbenor.home.domain.entity.carBox.CarBoxItemResponse
import ir.dorbenor.home.domain.entity.carBox.CarBoxSettingResponse

interface CarBoxRemoteDataSource {
    suspend fun fetchCarBoxItems(): DataResult<List<CarBoxItemResponse>>
    suspend fun setAutoPayItemStatus(itemId: Int, itemGroupSlug: String, newStatus: Boolean): DataResult<CarBoxSettingResponse>
}
