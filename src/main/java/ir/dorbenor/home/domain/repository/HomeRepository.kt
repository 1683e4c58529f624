/*
 * Declares suspending home screen operations: drawer menu items, fetching a dialog and updating
 * its status, and all-services data. The drawer fetch returns the core DataResult, while the
 * others return Kotlin's Result.
 */
package ir.dorbenor.home.domain.repository

import ir.dorbenor.core.domain.DataResult
import ir.dorbenor.home.data.model.DialogDto
import ir.dorbenor.home.domain.entity.allservices.AllServicesDto
import ir.dorbenor.home.domain.entity.menu.MenuModel
import ir.dorbenor.home.domain.usecase.allservices.FetchAllServicesDataParams
import ir.dorbenor.home.domain.usecase.dialog.UpdateDialogStatusParams

interface HomeRepository {
    suspend fun fetchDrawerItems(): DataResult<MenuModel>
    /**
     * Result<Unit> carries only success or failure, with no payload.
     */
    suspend fun updateDialogStatus(params: UpdateDialogStatusParams): Result<Unit>
    suspend fun fetchDialog(): Result<DialogDto>
    suspend fun fetchAllServicesData(params: FetchAllServicesDataParams): Result<AllServicesDto>
}
