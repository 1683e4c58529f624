/*
 * Declares a suspending banner fetch, keyed by banner id and car id, that returns the core
 * DataResult wrapper.
 */
package ir.dorbenor.home.domain.repository

import ir.dorbenor.core.domain.DataResult
import ir.dorbenor.home.domain.entity.banner.BannerResponseDto

interface BannerRepository {
    suspend fun fetchBanners(
        bannerId: String,
        carId: String
    ): DataResult<BannerResponseDto>
}
