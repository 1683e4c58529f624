package ir.dorbenor.aboutUs.domain.repository

import ir.dorbenor.aboutUs.domain.entity.AboutUsResponse
import ir.dorbenor.core.domain.DataResult

interface AboutUsRepository {
    /**
     * Suspends until a result arrives, either a success value or an ApiErrorBody.
     */
    suspend fun fetchInfo(): DataResult<AboutUsResponse>
}
