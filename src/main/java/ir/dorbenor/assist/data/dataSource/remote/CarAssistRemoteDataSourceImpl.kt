/*
 * Wraps the suspending API call in a cold Flow that emits exactly one Result each time it is
 * collected, so each collection makes a new request. Exceptions thrown by the call become a failed
 * Result instead of propagating to the collector.
 */
package ir.dorbenor.assist.data.dataSource.remote

import ir.dorbenor.assist.data.model.CarAssistResponseDto
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class CarAssistRemoteDataSourceImpl(private val carAssistApi: CarAssistApi) : CarAssistRemoteDataSource {
    override fun getCarAssist(carId: Int): Flow<Result<CarAssistResponseDto>> = flow {
        emit(runCatching { carAssistApi.getCarAssist(carId) })
    }
}
