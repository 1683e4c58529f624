/*
 * Declares domain-side access to insurance counselling content and request sending, with the same
 * signatures and Result types as the remote source.
 */
package ir.dorbenor.insurancecounseling.domain

import ir.dorbenor.insurancecounseling.data.model.InsuranceCounselingContentDto
import ir.dorbenor.insurancecounseling.domain.params.SendInsuranceCounselingRequestParams

interface InsuranceCounselingRepository {
    suspend fun getInsuranceCounselingContent(): Result<InsuranceCounselingContentDto>

    suspend fun sendInsuranceCounselingRequest(params: SendInsuranceCounselingRequestParams): Result<Unit>
}
