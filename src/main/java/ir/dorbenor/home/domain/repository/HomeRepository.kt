package ir.dorbenor.home.domain.repository

import ir.dorbenor.core.domain.DataResult
import ir.dorbenor.home.domain.usecase.allservices.FetchAllServicesDataParams
import ir.dorbenor.home.domain.usecase.dialog.UpdateDialogStatusParams

interface HomeRepository {
    suspend fun fetchDrawerItems(): DataResult<List<DrawerDto>>
    /**
     * Success may carry null here and in fetchAllServicesData, unlike fetchDialog, so check before
     * use.
     */
    suspend fun updateDialogStatus(params: UpdateDialogStatusParams): Result<Boolean?>
    suspend fun fetchDialog(): Result<ir.dorbenor.home.domain.entity.model.dialog.DialogData>
    suspend fun fetchAllServicesData(params: FetchAllServicesDataParams): Result<AllServicesData?>
}
