package ir.dorbenor.home.data.datasource.homeStructure

import ir.dorbenor.core.data.datasource.DataExceptionMapperImpl
import ir.dorbenor.core.domain.DataResult
import ir.dorbenor.home.domain.entity.homeStructure.HomeStructureDto
import kotlin.coroutines.cancellation.CancellationException

class HomeStructureRemoteDataSourceImpl(
    private val homeStructureApi: HomeStructureApi,
    private val dataExceptionMapper: DataExceptionMapperImpl
) : HomeStructureRemoteDataSource {
    override suspend fun fetchHomeStructure(carId : String): DataResult<HomeStructureDto> {
        // Any Exception from the request or from response parsing is mapped into DataResult.Error
        // instead of being thrown; only coroutine cancellation is rethrown.
        return try {
            val response = homeStructureApi.fetchHomeStructure(carId = carId)
            DataResult.Success(response)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            DataResult.Error(dataExceptionMapper.convertToApiErrorBody(e).map())
        }
    }
}
