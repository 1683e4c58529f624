/*
 * Fetches banners for a banner id and car id; a success value is rebuilt through BannerModel.map,
 * while an error result is returned unchanged.
 */
package ir.dorbenor.home.domain.usecase.banner

import ir.dorbenor.core.domain.DataResult
import ir.dorbenor.home.domain.entity.banner.BannerModel
import ir.dorbenor.home.domain.repository.BannerRepository

class BannerUseCase(private val bannerRepository: BannerRepository){
    suspend fun fetchBanners(bannerId: String, carId: String) =
        when (val response = bannerRepository.fetchBanners(bannerId = bannerId, carId = carId)) {
            is DataResult.Success -> {
                DataResult.Success(value = BannerModel.map(from = response.value))
            }

            is DataResult.Error -> {
                response
            }
        }
}
