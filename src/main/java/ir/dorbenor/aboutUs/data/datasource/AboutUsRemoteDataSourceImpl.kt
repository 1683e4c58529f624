package ir.dorbenor.aboutUs.data.datasource

import ir.dorbenor.aboutUs.domain.entity.AboutUsResponse
import ir.dorbenor.core.data.util.ApiRunner
import ir.dorbenor.core.domain.DataResult

class AboutUsRemoteDataSourceImpl(
    private val aboutUsApi: AboutUsApi,
    private val apiRunner: ApiRunner,
) : AboutUsRemoteDataSource {
    override suspend fun fetchInfo(): DataResult<AboutUsResponse> = apiRunner.invokeSuspended { aboutUsApi.fetchInfo() }
}
