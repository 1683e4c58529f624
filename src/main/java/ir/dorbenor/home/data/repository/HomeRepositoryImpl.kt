/*
 * Exposes home-screen data to the domain layer by forwarding each call to HomeRemoteDataSource.
 * Only the drawer-items call reshapes its result, turning the menu response into a MenuModel
 * before returning it.
 */
package ir.dorbenor.home.data.repository

import ir.dorbenor.core.domain.DataResult
import ir.dorbenor.home.data.datasource.home.remote.HomeRemoteDataSource
import ir.dorbenor.home.domain.entity.menu.MenuModel
import ir.dorbenor.home.domain.entity.menu.MenuResponse
import ir.dorbenor.home.domain.repository.HomeRepository
import ir.dorbenor.home.domain.usecase.allservices.FetchAllServicesDataParams
import ir.dorbenor.home.domain.usecase.dialog.UpdateDialogStatusParams

internal class HomeRepositoryImpl(
    private val remoteDataSource: HomeRemoteDataSource
) : HomeRepository {

    override suspend fun fetchAllServicesData(params: FetchAllServicesDataParams) =
        remoteDataSource.fetchAllServicesData(params)

    override suspend fun fetchDialog() = remoteDataSource.fetchDialog()

    override suspend fun fetchDrawerItems(): DataResult<MenuModel> {
        return when (val result = remoteDataSource.fetchDrawerItems()) {
            is DataResult.Success -> {
                // MenuResponse.toModel converts the raw menu payload into the MenuModel that the
                // interface promises callers.
                DataResult.Success(MenuResponse.toModel(result.value))
            }

            is DataResult.Error -> {
                // The error is rebuilt from its errorBody alone, so the caller receives the same
                // body the remote source reported.
                DataResult.Error(result.errorBody)
            }
        }
    }

    override suspend fun updateDialogStatus(params: UpdateDialogStatusParams) =
        remoteDataSource.updateDialogStatus(params)

}
