package ir.dorbenor.fuelTracker.data.dataSource.remote

import ir.dorbenor.core.data.util.ApiRunner
import ir.dorbenor.fuelTracker.data.dataSource.FuelApi

/**
 * Public so the per-call classes can reach fuelApi through with(impl).
 */
class FuelRemoteDataSourceImpl(
    val fuelApi: FuelApi,
    val apiRunner: ApiRunner
) : FuelRemoteDataSource
