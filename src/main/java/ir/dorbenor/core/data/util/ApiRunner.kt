package ir.dorbenor.core.data.util

import ir.dorbenor.core.data.datasource.DataExceptionMapper
import ir.dorbenor.core.data.datasource.DataExceptionMapperImpl
import ir.dorbenor.core.domain.DataResult

class ApiRunner(dataExceptionMapper: DataExceptionMapperImpl) {
    private val dataExceptionMapper: DataExceptionMapper = dataExceptionMapper

    /**
     * Any value apiFunc returns becomes Success. Only Exception subclasses are mapped to Error;
     * other Throwables reach the caller.
     */
    suspend fun <T> invokeSuspended(apiFunc: suspend () -> T): DataResult<T> {
        return try {
            DataResult.Success(apiFunc())
        } catch (exception: Exception) {
            return DataResult.Error(
                dataExceptionMapper.convertToApiErrorBody(exception).map()
            )
        }
    }
}
