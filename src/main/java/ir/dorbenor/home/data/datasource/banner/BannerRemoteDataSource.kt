/*
 * Declares the remote fetch of one banner set, addressed by both a banner id and a car id.
 */
package ir.dorbenor.home.data.datasource.banner

import ir.dorbenor.core.domain.DataResult
import ir.dorbenor.home.domain.entity.banner.BannerResponseDto

interface BannerRemoteDataSource {
    suspend fun fetchBanners(bannerId: String, carId: String): DataResult<BannerResponseDto>
}
