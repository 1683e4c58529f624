/*
 * Fetches car road service pages and filter lists from the remote data source and reshapes each
 * successful result into domain models. Any error result is replaced by an Error with an empty
 * ApiErrorBody, so the remote error details do not reach callers. In fetchCarRoadServices, each
 * item's date string is parsed and converted to a very short Persian date through the calendar use
 * case reached via the mapper chain. The item's button and icon fields are copied one to one.
 */
package ir.dorbenor.carService.data.repository

import ir.dorbenor.carService.data.dataSource.carRoad.remote.CarRoadRemoteDataSource
import ir.dorbenor.carService.data.mapper.carRoad.CarRoadFilterMapper
import ir.dorbenor.carService.data.mapper.carRoad.CarRoadResponseMapper
import ir.dorbenor.carService.domain.entities.carRoad.CarRoadButton
import ir.dorbenor.carService.domain.entities.carRoad.CarRoadDataModel
import ir.dorbenor.carService.domain.entities.carRoad.CarRoadFilterResponseModel
import ir.dorbenor.carService.domain.entities.carRoad.CarRoadIcon
import ir.dorbenor.carService.domain.entities.carRoad.CarRoadModel
import ir.dorbenor.carService.domain.entities.carRoad.CarRoadResponseModel
import ir.dorbenor.carService.domain.repository.CarRoadRepository
import ir.dorbenor.core.domain.DataResult
import ir.dorbenor.core.domain.entity.ApiErrorBody
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class CarRoadRepositoryImpl(
    val carRoadRemoteDataSource: CarRoadRemoteDataSource,
    val carRoadResponseMapper: CarRoadResponseMapper,
    val carRoadFilterMapper: CarRoadFilterMapper

) : CarRoadRepository {

    override suspend fun fetchCarRoadServices(query: String, plates: List<String>,  filterKey: String,filterType: String, pageNumber: Int): DataResult<CarRoadResponseModel> {
        // Search text, plates, filter key and type, and page number pass through unchanged; only
        // the returned value is reshaped here.
        return when (val result = carRoadRemoteDataSource.fetchCarRoadServices(query,plates,filterKey,filterType, pageNumber)) {
            is DataResult.Error -> DataResult.Error(ApiErrorBody())
            is DataResult.Success -> {
                val entity = result.value
                // These mapper objects are used only to reach calendarUseCase; the field mapping
                // itself happens inline below.
                val carRoadDataMapper = carRoadResponseMapper.carRoadDataMapper
                val data = entity.data
                // Each entry of the page's item list becomes one CarRoadModel, in the same order.
                val items = data.data.map { item ->
                    val carRoadEntityMapper = carRoadDataMapper.carRoadEntityMapper
                    val date = item.date
                    // Server dates are Gregorian; they are shown as very short Persian dates
                    val persianDate = if (date != null) {
                        val parsedDate: Date? = try {
                            // A new SimpleDateFormat per item avoids sharing that class, which is
                            // not thread-safe; the text must be year-month-day followed by a
                            // 24-hour time with seconds.
                            SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).parse(date)
                        } catch (e: ParseException) {
                            // An unparseable string gives null for this one item instead of
                            // failing the whole page.
                            null
                        }
                        // A failed parse falls back to 0 milliseconds, so the use case still runs
                        // and returns the Persian form of the epoch start; only a null date string
                        // leaves persianDate null.
                        carRoadEntityMapper.calendarUseCase.convertGregorianToVeryShortPersianDate(parsedDate?.time ?: 0L)
                    } else {
                        null
                    }
                    val button = item.button
                    val carRoadButton = CarRoadButton(
                        button.title,
                        button.routeType,
                        button.routeTarget,
                        button.routeParameters,
                        button.type,
                        button.borderColor,
                        button.backgroundColor,
                        button.textColor
                    )
                    val icon = item.icon
                    val carRoadIcon = CarRoadIcon(
                        icon.backgroundColor,
                        icon.showNotificationIcon,
                        icon.borderColor,
                        icon.url
                    )
                    // The raw server date string is kept next to its converted Persian form.
                    CarRoadModel(
                        date,
                        persianDate,
                        item.title,
                        item.type,
                        item.topLeftDescription,
                        item.middleLeftDescription,
                        item.downRightDescription,
                        carRoadButton,
                        carRoadIcon
                    )
                }
                // total is copied from the payload, not counted from items, so it can exceed the
                // size of this page.
                val dataModel = CarRoadDataModel(items, data.total)
                // The footer title, description and price unit are passed up unchanged next to the
                // page data.
                DataResult.Success(
                    CarRoadResponseModel(dataModel, entity.footerTitle, entity.footerDescription, entity.footerPriceUnit)
                )
            }
        }
    }

    override suspend fun fetchFilters(): DataResult<List<CarRoadFilterResponseModel>> {
        // Each filter keeps only its key and name; any failure becomes an Error with an empty
        // body.
        return when (val result = carRoadRemoteDataSource.fetchFilters()) {
            is DataResult.Error -> DataResult.Error(ApiErrorBody())
            is DataResult.Success -> DataResult.Success(
                result.value.map { entity ->
                    CarRoadFilterResponseModel(entity.key, entity.name)
                }
            )
        }
    }


}
