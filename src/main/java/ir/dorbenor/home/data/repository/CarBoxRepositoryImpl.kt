/*
 * Adapts car-box calls on the remote data source into domain results. On success the payload is
 * converted: the item list goes through CarBoxItem.map and the status response is reduced to its
 * success flag. Errors are handed back as the same instance. Each method makes one suspend call
 * with nothing cached.
 */
package ir.dorbenor.home.data.repository

import ir.dorbenor.core.domain.DataResult
import ir.dorbenor.home.data.datasource.carbox.CarBoxRemoteDataSource
import ir.dorbenor.home.domain.entity.carBox.CarBoxItem
import ir.dorbenor.home.domain.repository.CarBoxRepository

class CarBoxRepositoryImpl(
   private val carBoxRemoteDataSource: CarBoxRemoteDataSource
) : CarBoxRepository {

   override suspend fun fetchCarBoxItems(): DataResult<List<CarBoxItem>> {
      return when (val result = carBoxRemoteDataSource.fetchCarBoxItems()) {
         is DataResult.Success -> {
            val dtoList = result.value
            val items = CarBoxItem.map(dtoList)
            DataResult.Success(items)
         }
         is DataResult.Error -> {
            result
         }
      }
   }

   override suspend fun setAutoPayItemStatus(
      contractId: Int,
      contractType: String,
      status: Boolean
   ): DataResult<Boolean> {
      return when (val result = carBoxRemoteDataSource.setAutoPayItemStatus(contractId, contractType, status)) {
         is DataResult.Success -> {
            val response = result.value
            // The outer DataResult only says that the call completed; Success(false) means a
            // response arrived whose success field was false.
            val isSuccess = response.success
            DataResult.Success(isSuccess)
         }
         is DataResult.Error -> {
            result
         }
      }
   }
}
