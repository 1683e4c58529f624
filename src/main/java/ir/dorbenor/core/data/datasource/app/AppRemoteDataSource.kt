/*
 * Lists the app-settings calls of AppApi, with each answer returned as a DataResult, so callers
 * branch on Success or Error.
 */
package ir.dorbenor.core.data.datasource.app

import ir.dorbenor.core.data.FeatureAvailabilityR
import ir.dorbenor.core.data.model.ResponseEntity
import ir.dorbenor.core.data.model.log.LogItemsResponse
import ir.dorbenor.core.domain.DataResult
import ir.dorbenor.core.domain.entity.car.MessageResponse
import ir.dorbenor.core.domain.usecase.watchlist.SendUserAppPackageNamesParams

/**
 * AppApi behind ApiRunner (AppRemoteDataSource.java is the empty decompiled form).
 */
interface AppRemoteDataSource {
    suspend fun fetchFeatureAvailability(): DataResult<FeatureAvailabilityR>

    /**
     * key is passed through to the query unchanged, and a null key is left out of the request.
     */
    suspend fun getLogItems(key: String?): DataResult<LogItemsResponse>

    /**
     * The ResponseEntity comes back whole, so callers unwrap the list themselves.
     */
    suspend fun getWatchlistPackageNames(): DataResult<ResponseEntity<List<String>>>

    suspend fun sendUserAppPackageNames(params: SendUserAppPackageNamesParams): DataResult<MessageResponse>
}
