/*
 * Passes car-price queries (brand search, plate lookup, constants and inquiry) straight to the
 * remote data source, returning its results unmapped, with return types inferred from it.
 */
package ir.dorbenor.home.data.repository

import ir.dorbenor.calendar.domain.CalendarUseCase
import ir.dorbenor.home.data.datasource.carPrice.remote.CarPriceRemoteDataSource
import ir.dorbenor.home.domain.entity.carPrice.reminder.CarPriceReminderBody
import ir.dorbenor.home.domain.repository.CarPriceRepository

class CarPriceRepositoryImpl(
   private val remoteDataSource: CarPriceRemoteDataSource,
   calendarUseCase: CalendarUseCase,
) : CarPriceRepository {

   override suspend fun carPriceBrandSearch(query: String) =
      remoteDataSource.fetchCarPriceBrandSearch(query)

   override suspend fun fetchCarInfo(plate: String) =
      remoteDataSource.fetchCarInfo(plate)

   override suspend fun fetchCarPriceConstant() =
      remoteDataSource.fetchCarPriceConstant()

   override suspend fun fetchCarPriceInquiry(body: CarPriceReminderBody) =
      remoteDataSource.fetchCarPriceInquiry(body)
}
