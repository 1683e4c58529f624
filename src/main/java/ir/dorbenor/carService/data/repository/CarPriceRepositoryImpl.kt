/*
 * Fetches a car price inquiry from the remote data source and, on success, maps the raw response
 * into a CarPriceInquiryModel whose dates the calendar repository turns into very short Persian
 * dates. On failure, the error body passes through unchanged.
 */
package ir.dorbenor.carService.data.repository

import ir.dorbenor.carService.data.dataSource.carPrice.remote.CarPriceRemoteDataSource
import ir.dorbenor.carService.data.dataSource.carPrice.remote.CarPriceRemoteDataSourceImpl
import ir.dorbenor.carService.domain.entities.carPrice.CarPriceInquiryModel
import ir.dorbenor.carService.domain.entities.carPrice.CarPriceReminderBody
import ir.dorbenor.carService.domain.repository.CarPriceRepository
import ir.dorbenor.core.data.repository.CalendarRepositoryImpl
import ir.dorbenor.core.domain.entity.ApiErrorBody
import ir.dorbenor.core.domain.DataResult
import ir.dorbenor.core.domain.repository.CalendarRepository

class CarPriceRepositoryImpl(
    remoteDataSource: CarPriceRemoteDataSourceImpl,
    calendarRepository: CalendarRepositoryImpl,
) : CarPriceRepository {
    /**
     * The constructor takes the concrete implementations, but the class keeps them typed only as
     * their interfaces.
     */
    private val remoteDataSource: CarPriceRemoteDataSource = remoteDataSource
    private val calendarRepository: CalendarRepository = calendarRepository

    override suspend fun carPriceInquiry(body: CarPriceReminderBody): DataResult<CarPriceInquiryModel> {
        val result = remoteDataSource.fetchCarPriceInquiry(body)
        return if (result is DataResult.Success) {
            // Dates in the response are converted through the calendar repository
            DataResult.Success(
                CarPriceInquiryModel.toModel(result.value) { date -> calendarRepository.convertGregorianToVeryShortPersianDate(date) }
            )
        } else {
            // Any result that is not Success is cast to Error, and its errorBody is rewrapped so
            // the returned result carries the CarPriceInquiryModel type.
            val errorBody: ApiErrorBody = (result as DataResult.Error).errorBody
            DataResult.Error(errorBody)
        }
    }
}
