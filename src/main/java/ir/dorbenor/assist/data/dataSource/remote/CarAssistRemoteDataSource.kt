package ir.dorbenor.assist.data.dataSource.remote

import ir.dorbenor.assist.data.model.CarAssistResponseDto
import kotlinx.coroutines.flow.Flow

interface CarAssistRemoteDataSource {
    fun getCarAssist(carId: Int): Flow<Result<CarAssistResponseDto>>
}
