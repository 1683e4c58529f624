package ir.dorbenor.debts.data.dataSource.remote

import ir.dorbenor.core.domain.DataResult
import ir.dorbenor.debts.domain.entity.debtResponse.DebtResponse
import ir.dorbenor.debts.domain.entity.penaltyImage.PenaltyImageResponse
import kotlinx.coroutines.flow.Flow

/**
 * The debts of one car by type, and the image of a police penalty.
 */
interface DebtsRemoteDataSource {
    fun fetchDebt(carId: Int, debtType: String, secret: String?): Flow<DataResult<DebtResponse>>

    suspend fun fetchPenaltyImage(inquiryId: String, serialId: String): DataResult<PenaltyImageResponse>
}
