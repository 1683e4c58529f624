/*
 * Sends each PolicePenaltyApi call through ApiRunner.invokeSuspended, so callers get a DataResult
 * instead of the raw response type. The class adds no mapping or caching of its own.
 */
package ir.dorbenor.policePenalty.data.dataSource

import ir.dorbenor.core.data.util.ApiRunner
import ir.dorbenor.core.domain.DataResult
import ir.dorbenor.policePenalty.domain.entity.constants.PolicePenaltyConstantResponse
import ir.dorbenor.policePenalty.domain.entity.inquiry.PolicePenaltyInquiryBody
import ir.dorbenor.policePenalty.domain.entity.inquiry.PolicePenaltyInquiryResponse

class PolicePenaltyRemoteDataSourceImpl (val apiRunner: ApiRunner, val policePenaltyApi: PolicePenaltyApi):
    PolicePenaltyRemoteDataSource {

    /**
     * The body goes to the API unchanged; building the DataResult is left entirely to apiRunner.
     */
    override suspend fun createPolicePenaltyInquiry(
        body: PolicePenaltyInquiryBody
    ): DataResult<PolicePenaltyInquiryResponse> =
        apiRunner.invokeSuspended { policePenaltyApi.createPolicePenaltyInquiry(body) }

    override suspend fun fetchPolicePenaltyConstants():
            DataResult<PolicePenaltyConstantResponse> =
        apiRunner.invokeSuspended { policePenaltyApi.fetchPolicePenaltyConstants() }
}
