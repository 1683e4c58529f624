/*
 * Holds the car price API and an ApiRunner; the wrapper classes for each operation call api
 * directly.
 */
package ir.dorbenor.carService.data.dataSource.carPrice.remote

import ir.dorbenor.carService.data.dataSource.carPrice.api.CarPriceApi
import ir.dorbenor.core.data.util.ApiRunner

class CarPriceRemoteDataSourceImpl(val api: CarPriceApi, val apiRunner: ApiRunner) :  CarPriceRemoteDataSource
