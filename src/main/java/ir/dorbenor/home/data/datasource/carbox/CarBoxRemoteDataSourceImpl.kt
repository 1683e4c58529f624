package ir.dorbenor.home.data.datasource.carbox

import ir.dorbenor.core.data.datasource.DataExceptionMapperImpl
import ir.dorbenor.core.domain.DataResult
import ir.dorbenor.home.domain.entity.carBox.CarBoxItemResponse
import ir.dorbenor.home.domain.entity.carBox.CarBoxSettingBody
import ir.dorbenor.home.domain.entity.carBox.CarBoxSettingResponse
import kotlin.coroutines.cancellation.CancellationException

class CarBoxRemoteDataSourceImpl(
    private val carBoxApi: CarBoxApi,
    private val dataExceptionMapper: DataExceptionMapperImpl
) : CarBoxRemoteDataSource {

    /**
     * Every Exception, whether network, HTTP or parsing, becomes DataResult.Error, so callers
     * see a throw from here only for coroutine cancellation.
     */
    override suspend fun fetchCarBoxItems(): DataResult<List<CarBoxItemResponse>> = try {
        DataResult.Success(
            carBoxApi.fetchCarBoxItems()
        )
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        DataResult.Error(
            dataExceptionMapper.convertToApiErrorBody(e = e).map()
        )
    }

    override suspend fun setAutoPayItemStatus(
        itemId: Int,
        itemGroupSlug: String,
        newStatus: Boolean
    ): DataResult<CarBoxSettingResponse> {

        // The group slug is sent in the key field. The body is built outside the try, so
        // only the request is guarded.
        val body = CarBoxSettingBody(
            carUser = itemId,
            key = itemGroupSlug,
            value = newStatus
        )

        return try {
            DataResult.Success(
                carBoxApi.setAutoPayItemStatus(body = body)
            )
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            DataResult.Error(
                dataExceptionMapper.convertToApiErrorBody(e = e).map()
            )
        }
    }

}
