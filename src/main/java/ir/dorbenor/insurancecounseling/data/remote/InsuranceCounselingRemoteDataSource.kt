/*
 * Declares the remote calls for insurance counselling, fetching the page content and sending a
 * request, each wrapped in a Result.
 */
package ir.dorbenor.insurancecounseling.data.remote

import ir.dorbenor.insurancecounseling.data.model.InsuranceCounselingContentDto
import ir.dorbenor.insurancecounseling.domain.params.SendInsuranceCounselingRequestParams

interface InsuranceCounselingRemoteDataSource {
    suspend fun getInsuranceCounselingContent(): Result<InsuranceCounselingContentDto>

    suspend fun sendInsuranceCounselingRequest(params: SendInsuranceCounselingRequestParams): Result<Unit>
}
