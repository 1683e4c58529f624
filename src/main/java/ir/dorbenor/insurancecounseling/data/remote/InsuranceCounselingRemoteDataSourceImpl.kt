/*
 * Wraps both Retrofit calls so that any Throwable they raise comes back as a failed Result instead
 * of propagating to the caller. The send path first copies the domain params field by field into
 * the wire body.
 */
package ir.dorbenor.insurancecounseling.data.remote

import ir.dorbenor.insurancecounseling.data.model.InsuranceCounselingContentDto
import ir.dorbenor.insurancecounseling.data.model.SendInsuranceCounselingRequestBody
import ir.dorbenor.insurancecounseling.domain.params.SendInsuranceCounselingRequestParams

/**
 * Implementation of [InsuranceCounselingRemoteDataSource] that interacts with
 * the Insurance Counseling Retrofit service.
 *
 * @param api The Retrofit service for insurance counseling API calls.
 */
class InsuranceCounselingRemoteDataSourceImpl(
    private val api: InsuranceCounselingApi,
) : InsuranceCounselingRemoteDataSource {
    override suspend fun getInsuranceCounselingContent(): Result<InsuranceCounselingContentDto> =
        try {
            Result.success(api.getInsuranceCounselingContent())
        } catch (throwable: Throwable) {
            Result.failure(throwable)
        }

    override suspend fun sendInsuranceCounselingRequest(params: SendInsuranceCounselingRequestParams): Result<Unit> =
        try {
            // The body is built inside try, so any error raised while building it is also returned
            // as a failure.
            val requestBody =
                SendInsuranceCounselingRequestBody(
                    kilometer = params.kilometer,
                    selectedCarPriceId = params.selectedCarPriceId,
                )
            api.sendInsuranceCounselingRequest(requestBody)
            // Success is reported only after the POST returns without throwing, and there is no
            // response body to read.
            Result.success(Unit)
        } catch (throwable: Throwable) {
            Result.failure(throwable)
        }
}
