/*
 * Implements PreviousInquiryRemoteDataSource by passing the license straight to PreviousInquiryApi
 * inside ApiRunner.invokeSuspended, so the caller gets a DataResult built by ApiRunner rather than
 * the raw response.
 */
package ir.dorbenor.core.data.datasource.previousInquiry

import ir.dorbenor.core.data.util.ApiRunner
import ir.dorbenor.core.domain.DataResult
import ir.dorbenor.policePenalty.domain.entity.previousInquiry.PolicePenaltyPreviousInquiryResponse

class PreviousInquiryRemoteDataSourceImpl(
    private val previousInquiryApi: PreviousInquiryApi,
    private val apiRunner: ApiRunner
): PreviousInquiryRemoteDataSource {

    override suspend fun fetchPolicePenaltyPreviousInquiry(
        license: String,
    ): DataResult<PolicePenaltyPreviousInquiryResponse> {
        return apiRunner.invokeSuspended { previousInquiryApi.fetchPolicePenaltyPreviousInquiry(license) }
    }
}
