/*
 * Wraps the remote auto-pay lookup in a flow for the domain layer. Each collection of the flow
 * calls the remote data source once. A success is converted through the mapper into the domain
 * entity, and the flow then emits a single DataResult and completes.
 */
package ir.dorbenor.home.data.repository

import ir.dorbenor.core.data.mapper.autoPayInformation.AutoPayInformationMapper
import ir.dorbenor.core.domain.DataResult
import ir.dorbenor.core.domain.entity.ApiErrorBody
import ir.dorbenor.core.domain.entity.autoPayInformation.AutoPayInformation
import ir.dorbenor.home.data.datasource.autopay.AutoPayRemoteDataSource
import ir.dorbenor.home.domain.repository.AutoPayRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class AutoPayRepositoryImpl(
   private val autoPayRemoteDataSource: AutoPayRemoteDataSource,
   private val autoPayInformationMapper: AutoPayInformationMapper
) : AutoPayRepository {

   override suspend fun observeAutoPayInformation(): Flow<DataResult<AutoPayInformation>> = flow {
      val result = autoPayRemoteDataSource.fetchAutoPayInformation()
      emit(
         when (result) {
            is DataResult.Error -> {
               // A remote error is replaced by an error that holds a default-constructed
               // ApiErrorBody, so the source's own error details do not reach collectors.
               DataResult.Error(
                  ApiErrorBody()
               )
            }

            is DataResult.Success -> {
               val autoPayInfo = result.value
               val mappedData = autoPayInformationMapper.map(autoPayInfo)
               DataResult.Success(mappedData)
            }
         }
      )
   }
}
