/*
 * Implements the remote fuel data source by wrapping each of its six operations in
 * apiRunner.invokeSuspended, which runs a one-shot helper object built from this instance and that
 * call's arguments. Each helper reads fuelApi from this instance and forwards to the matching
 * FuelApi method, so every return type here is inferred from what invokeSuspended yields.
 */
package ir.dorbenor.fuelTracker.data.dataSource.remote

import ir.dorbenor.core.data.util.ApiRunner
import ir.dorbenor.fuelTracker.data.dataSource.FuelApi
import ir.dorbenor.fuelTracker.data.dataSource.model.FuelModel

/**
 * fuelApi is public because the helper classes sit outside this class and reach it through
 * with(impl).
 */
class FuelRemoteDataSourceImpl(
    val fuelApi: FuelApi,
    val apiRunner: ApiRunner
) : FuelRemoteDataSource {

    override suspend fun fetchFuelPrices() =
        apiRunner.invokeSuspended { FuelRemoteDataSourceImplFetchFuelPrices(this).invoke() }

    override suspend fun fetchFuels(license: String) =
        apiRunner.invokeSuspended { FuelRemoteDataSourceImplFetchFuels(this, license).invoke() }

    override suspend fun fetchFuel(fuelId: Int) =
        apiRunner.invokeSuspended { FuelRemoteDataSourceImplFetchFuel(this, fuelId).invoke() }

    override suspend fun addFuel(fuelModel: FuelModel) =
        apiRunner.invokeSuspended { FuelRemoteDataSourceImplAddFuel(this, fuelModel).invoke() }

    override suspend fun updateFuel(fuelId: Int, fuelModel: FuelModel) =
        apiRunner.invokeSuspended { FuelRemoteDataSourceImplUpdateFuel(this, fuelId, fuelModel).invoke() }

    override suspend fun deleteFuel(fuelId: Int) =
        apiRunner.invokeSuspended { FuelRemoteDataSourceImplDeleteFuel(this, fuelId).invoke() }
}
