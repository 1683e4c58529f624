/*
 * Wraps the HomeApi calls in result types: the drawer menu goes through ApiRunner into DataResult,
 * while the other three use Kotlin's runCatching and return Result.
 */
package ir.dorbenor.home.data.datasource.home.remote

import ir.dorbenor.core.data.util.ApiRunner
import ir.dorbenor.core.domain.DataResult
import ir.dorbenor.home.domain.entity.menu.MenuResponse
import ir.dorbenor.home.data.model.DialogDto
import ir.dorbenor.home.domain.entity.allservices.AllServicesDto
import ir.dorbenor.home.domain.usecase.allservices.FetchAllServicesDataParams
import ir.dorbenor.home.domain.usecase.dialog.UpdateDialogStatusParams

/**
 * homeApi is public so that FetchDrawerItemsLambda can reach it from its companion factory.
 */
internal class HomeRemoteDataSourceImpl(
    private val apiRunner: ApiRunner,
    val homeApi: HomeApi
) : HomeRemoteDataSource {

    /**
     * Builds a new lambda bound to this source on each call and invokes it inside the runner.
     */
    override suspend fun fetchDrawerItems(): DataResult<MenuResponse> =
        apiRunner.invokeSuspended { FetchDrawerItemsLambda(this)() }

    override suspend fun fetchAllServicesData(params: FetchAllServicesDataParams): Result<AllServicesDto> = runCatching {
        homeApi.fetchAllServicesData(carId = params.carId)
    }

    override suspend fun fetchDialog(): Result<DialogDto> = runCatching {
        homeApi.fetchDialog()
    }

    override suspend fun updateDialogStatus(params: UpdateDialogStatusParams): Result<Unit> = runCatching {
        homeApi.updateDialogStatus(dialogId = params.dialogId)
    }

}
