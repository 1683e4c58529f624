package ir.dorbenor.debts.domain.repository

import ir.dorbenor.core.domain.DataResult
import ir.dorbenor.debts.domain.entity.debtResponse.DebtResponse
import ir.dorbenor.debts.domain.entity.penaltyImage.PenaltyImageResponse
import kotlinx.coroutines.flow.Flow

/**
 * The debts of a car by type (the debts screen and the after-payment screen) and the image of a
 * police penalty.
 */
interface DebtsRepository {
    fun fetchDebt(debtType: String, secret: String?, ncc: Int): Flow<DataResult<DebtResponse>>

    suspend fun fetchPenaltyImage(inquiryId: String, serialId: String): DataResult<PenaltyImageResponse>
}
