/*
 * Wraps the banner API call so a successful response becomes DataResult.Success and any other
 * exception becomes DataResult.Error built from the mapped error body.
 */
package ir.dorbenor.home.data.datasource.banner

import ir.dorbenor.core.data.datasource.DataExceptionMapperImpl
import ir.dorbenor.core.domain.DataResult
import ir.dorbenor.home.domain.entity.banner.BannerResponseDto
import kotlin.coroutines.cancellation.CancellationException

class BannerRemoteDataSourceImpl(
    private val bannerApi: BannerApi,
    private val dataExceptionMapper: DataExceptionMapperImpl
) : BannerRemoteDataSource {

    override suspend fun fetchBanners(bannerId: String, carId: String): DataResult<BannerResponseDto> {
        return try {
            DataResult.Success(bannerApi.fetchBanners(bannerId, carId))
        } catch (e: CancellationException) {
            // Rethrown so coroutine cancellation propagates instead of being reported as a banner
            // error.
            throw e
        } catch (e: Exception) {
            DataResult.Error(dataExceptionMapper.convertToApiErrorBody(e).map())
        }
    }

}
