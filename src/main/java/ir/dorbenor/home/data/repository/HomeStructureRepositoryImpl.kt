/*
 * Supplies the home-screen layout for one structure ID by fetching it from the remote source and
 * converting a successful result into HomeStructureUiModel.
 */
package ir.dorbenor.home.data.repository

import ir.dorbenor.core.domain.DataResult
import ir.dorbenor.home.data.datasource.homeStructure.HomeStructureRemoteDataSourceImpl
import ir.dorbenor.home.domain.entity.homeStructure.HomeStructureUiModel
import ir.dorbenor.home.domain.repository.HomeStructureRepository

internal class HomeStructureRepositoryImpl(
    private val remoteDataSource: HomeStructureRemoteDataSourceImpl
) : HomeStructureRepository {

    /**
     * There is no caching or validation here, so every call triggers a remote fetch with
     * structureId passed unchanged.
     */
    override suspend fun fetchHomeStructure(structureId: String): DataResult<HomeStructureUiModel> {
        // Map the DTO to its domain model; errors are passed through unchanged.
        return when (val result = remoteDataSource.fetchHomeStructure(structureId)) {
            is DataResult.Success -> DataResult.Success(result.value.asDomain())
            is DataResult.Error -> result

        }
    }
}
