/*
 * Passes both repository calls straight through to the remote data source, with no caching,
 * mapping or error handling, so callers get exactly what the remote source returns.
 */
package ir.dorbenor.insurancecounseling.data

import ir.dorbenor.insurancecounseling.data.remote.InsuranceCounselingRemoteDataSourceImpl
import ir.dorbenor.insurancecounseling.domain.InsuranceCounselingRepository
import ir.dorbenor.insurancecounseling.domain.params.SendInsuranceCounselingRequestParams

class InsuranceCounselingRepositoryImpl(
    private val remoteDataSource: InsuranceCounselingRemoteDataSourceImpl
) : InsuranceCounselingRepository {

    /**
     * The return type is inferred from the remote data source's method, so changing that signature
     * also changes this override.
     */
    override suspend fun getInsuranceCounselingContent() =
        remoteDataSource.getInsuranceCounselingContent()

    override suspend fun sendInsuranceCounselingRequest(
        params: SendInsuranceCounselingRequestParams
    ): Result<Unit> {
        return remoteDataSource.sendInsuranceCounselingRequest(params)
    }
}
