/*
 * Declares the home screen's remote calls. Drawer menu items come back as a DataResult.
 * All-services data, the dialog and the dialog status update come back as Kotlin Results, so
 * callers unwrap the two kinds differently.
 */
package ir.dorbenor.home.data.datasource.home.remote

import ir.dorbenor.core.domain.DataResult
import ir.dorbenor.home.data.model.DialogDto
import ir.dorbenor.home.domain.entity.allservices.AllServicesDto
import ir.dorbenor.home.domain.entity.menu.MenuResponse
import ir.dorbenor.home.domain.usecase.allservices.FetchAllServicesDataParams
import ir.dorbenor.home.domain.usecase.dialog.UpdateDialogStatusParams

interface HomeRemoteDataSource {
    suspend fun fetchDrawerItems(): DataResult<MenuResponse>
    suspend fun fetchAllServicesData(params: FetchAllServicesDataParams): Result<AllServicesDto>
    suspend fun fetchDialog(): Result<DialogDto>
    suspend fun updateDialogStatus(params: UpdateDialogStatusParams): Result<Unit>
}
