package ir.dorbenor.aboutUs.data.datasource

import ir.dorbenor.aboutUs.domain.entity.AboutUsResponse
import ir.dorbenor.core.domain.DataResult

interface AboutUsRemoteDataSource {
    suspend fun fetchInfo(): DataResult<AboutUsResponse>
}
