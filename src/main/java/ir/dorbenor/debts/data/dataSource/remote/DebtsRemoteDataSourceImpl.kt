/*
 * Wraps each DebtsApi call in apiRunner.invokeSuspended and returns the DataResult it produces.
 * The debt list is exposed as a Flow, while the penalty image is returned directly from a suspend
 * call.
 */
package ir.dorbenor.debts.data.dataSource.remote

import ir.dorbenor.core.data.util.ApiRunner
import ir.dorbenor.core.domain.DataResult
import ir.dorbenor.debts.domain.entity.debtResponse.DebtResponse
import ir.dorbenor.debts.domain.entity.penaltyImage.PenaltyImageResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class DebtsRemoteDataSourceImpl(
    private val debtsApi: DebtsApi,
    private val apiRunner: ApiRunner
) : DebtsRemoteDataSource {
    override fun fetchDebt(
        carId: Int,
        debtType: String,
        secret: String?
    ): Flow<DataResult<DebtResponse>> = flow {
        // The flow is cold: the request runs only when the flow is collected, runs again on every
        // collection, and emits exactly one DataResult. The Int carId is converted to text for the
        // path segment.
        emit(apiRunner.invokeSuspended { debtsApi.fetchDebt(carId.toString(), debtType, secret) })
    }

    /**
     * Unlike fetchDebt, this runs immediately when called.
     */
    override suspend fun fetchPenaltyImage(inquiryId: String, serialId: String): DataResult<PenaltyImageResponse> =
        apiRunner.invokeSuspended { debtsApi.fetchPenaltyImage(inquiryId, serialId) }
}
