/*
 * Turns remote car transaction and filter responses into domain models. fetchCarRoadServices maps
 * each listed item to a CarRoadModel and adds a short Persian date, which it derives from the
 * item's date text through the calendar use case. It then wraps the items with the total and the
 * footer fields. fetchFilters reduces each filter to its key and name. Both methods pass on a
 * failed DataResult as an Error.
 */
package ir.dorbenor.carService.data.carRoad.repository

import ir.dorbenor.carService.data.carRoad.mapper.CarRoadResponseMapper
import ir.dorbenor.carService.data.carRoad.mapper.CarRoadFilterMapper
import ir.dorbenor.carService.data.carRoad.remote.CarRoadRemoteDataSource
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
import java.util.Locale

class CarRoadRepositoryImpl(
    val carRoadRemoteDataSource: CarRoadRemoteDataSource,
    val carRoadResponseMapper: CarRoadResponseMapper,
    val carRoadFilterMapper: CarRoadFilterMapper
) : CarRoadRepository {
    override suspend fun fetchCarRoadServices(
        license: String,
        types: List<String>?,
        dateFrom: String?,
        dateTo: String?,
        page: Int
    ): DataResult<CarRoadResponseModel> {
        // run only scopes the call to the data source, and its result is that call's DataResult.
        val response = carRoadRemoteDataSource.run {
            fetchCarRoadServices(
                license, types, dateFrom, dateTo, page
            )
        }
        // The when covers Success and Error. Any error, whatever it holds, becomes an Error with a
        // new ApiErrorBody, so no detail from the data source reaches the caller.
        return when (response) {
            is DataResult.Success -> {
                val entity = response.value
                // The mapper chain is walked only to reach calendarUseCase. The fields below are
                // copied by hand, not through the mappers' own methods.
                val carRoadDataMapper = carRoadResponseMapper.carRoadDataMapper
                val data = entity.data
                // Each entry of data.data becomes one CarRoadModel, in the same order. data.total
                // is passed on as the server sends it, so it need not equal the number of items on
                // this page.
                val items = data.data.map { item ->
                    val carRoadEntityMapper = carRoadDataMapper.carRoadEntityMapper
                    // Server dates are converted to a short Persian date for display
                    val persianDate = item.date?.let { date ->
                        val parsed = try {
                            // parse reads from the start of the text and ignores anything after a
                            // match. SimpleDateFormat is lenient by default, so out-of-range
                            // fields roll over instead of throwing.
                            SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).parse(date)
                        } catch (e: ParseException) {
                            null
                        }
                        // A null date gives a null persianDate. A new SimpleDateFormat is built
                        // per item, so no instance of that non-thread-safe class is shared.
                        // Parsing uses the device's default locale. Text not matching the pattern
                        // falls back to 0L, the epoch start.
                        carRoadEntityMapper.calendarUseCase.convertGregorianToVeryShortPersianDate(parsed?.time ?: 0L)
                    }
                    val button = item.button
                    val icon = item.icon
                    // The raw date and the derived persianDate are both kept. button and icon are
                    // copied field by field into CarRoadButton and CarRoadIcon, in constructor
                    // order.
                    CarRoadModel(
                        item.date,
                        persianDate,
                        item.title,
                        item.type,
                        item.topLeftDescription,
                        item.middleLeftDescription,
                        item.downRightDescription,
                        CarRoadButton(
                            button.title,
                            button.routeType,
                            button.routeTarget,
                            button.routeParameters,
                            button.type,
                            button.borderColor,
                            button.backgroundColor,
                            button.textColor
                        ),
                        CarRoadIcon(icon.backgroundColor, icon.showNotificationIcon, icon.borderColor, icon.url)
                    )
                }
                // The footer title, description and price unit come from the top-level entity, not
                // from data.
                DataResult.Success(
                    CarRoadResponseModel(
                        CarRoadDataModel(items, data.total),
                        entity.footerTitle,
                        entity.footerDescription,
                        entity.footerPriceUnit
                    )
                )
            }
            is DataResult.Error -> DataResult.Error(ApiErrorBody())
        }
    }

    /**
     * This follows the same flow as fetchCarRoadServices but has no date handling. Each filter
     * entity keeps only its key and name, in the order received, and errors are replaced the same
     * way.
     */
    override suspend fun fetchFilters(): DataResult<List<CarRoadFilterResponseModel>> {
        val response = carRoadRemoteDataSource.run {
            fetchFilters()
        }
        return when (response) {
            is DataResult.Success -> DataResult.Success(
                value = response.value.map { entity -> CarRoadFilterResponseModel(entity.key, entity.name) }
            )

            is DataResult.Error -> DataResult.Error(ApiErrorBody())
        }
    }
}
