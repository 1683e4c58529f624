package ir.dorbenor.core.data.util

import ir.dorbenor.core.data.datasource.DataExceptionMapper
import ir.dorbenor.core.data.datasource.DataExceptionMapperImpl
import ir.dorbenor.core.domain.DataResult
import kotlin.coroutines.cancellation.CancellationException

class ApiRunner(dataExceptionMapper: DataExceptionMapperImpl) {
    private val dataExceptionMapper: DataExceptionMapper = dataExceptionMapper

    /**
     * Any value apiFunc returns becomes Success. Only Exception subclasses other than
     * CancellationException are mapped to Error; other Throwables reach the caller.
     */
    suspend fun <T> invokeSuspended(apiFunc: suspend () -> T): DataResult<T> {
        return try {
            DataResult.Success(apiFunc())
        } catch (exception: CancellationException) {
            throw exception
        } catch (exception: Exception) {
            return DataResult.Error(
                dataExceptionMapper.convertToApiErrorBody(exception).map()
            )
        }
    }
}
