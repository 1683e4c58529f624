/*
 * Keeps the car list from the remote source in a state flow and works out which car is selected by
 * combining that list with the current-car id stored by the local source. fetchCars writes a
 * Success or Error into _carsFlow, and the collector started in init turns each change into a
 * (selected car, list result) pair in _carsInfoFlow. carsInfoFlow, debtsShortcutFlow and
 * getSelectedCar are all read from that pair. Add, update and delete call the remote source,
 * refetch the list on success and then report through the optional callbacks. The local source
 * must be a CarLocalDataSourceImpl, because init and getCurrentCarId cast it to reach its data
 * store.
 */
package ir.dorbenor.core.data.repository

import ir.dorbenor.core.data.datasource.car.CarLocalDataSource
import ir.dorbenor.core.data.datasource.car.CarLocalDataSourceImpl
import ir.dorbenor.core.data.datasource.car.CarRemoteDataSource
import ir.dorbenor.core.domain.DataResult
import ir.dorbenor.core.domain.entity.ApiErrorBody
import ir.dorbenor.core.domain.entity.car.Car
import ir.dorbenor.core.domain.entity.car.CarDebt
import ir.dorbenor.core.domain.entity.car.CarResponse
import ir.dorbenor.core.domain.repository.CarRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combineTransform
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ir.dorbenor.core.data.mapper.mapFromEntity

class CarRepositoryImpl(
    private val carRemoteDataSource: CarRemoteDataSource,
    private val carLocalDataSource: CarLocalDataSource,
    scope: CoroutineScope,
    private val ioDispatcher: CoroutineDispatcher
) : CarRepository {

    /**
     * Null until the first fetch finishes, and again after resetFlows.
     */
    private val _carsFlow: MutableStateFlow<DataResult<List<Car>>?> = MutableStateFlow(null)

    private val _carsInfoFlow = MutableStateFlow<Pair<Car?, DataResult<List<Car>>?>>(null to null)
    override val carsInfoFlow: StateFlow<Pair<Car?, DataResult<List<Car>>?>> = _carsInfoFlow

    /**
     * Emits null while no car is selected or the selected car has no debts value.
     */
    override val debtsShortcutFlow: Flow<List<CarDebt>?> = _carsInfoFlow.map { it.first?.debts }

    private val carIdDefaultValue = MutableStateFlow<Int?>(null)

    init {
        scope.launch {
            val initialCarIdFlow = (carLocalDataSource as CarLocalDataSourceImpl).dataStore.currentCarId

            // CURRENT CAR
            initialCarIdFlow.combineTransform(_carsFlow) { currentCarIdResult, carsResult ->
                val currentCarId = currentCarIdResult
                // An Error or null result gives an empty list, so no car can be selected.
                val cars = (carsResult as? DataResult.Success<List<Car>>)?.value.orEmpty()
                val isCurrentCarMissing = carsResult is DataResult.Success &&
                    carsResult.value.none { it.id == currentCarIdResult }

                // Worked cases with cars of ids [3, 5]: a stored id of 7 is missing, so 5 is
                // picked; a stored id of 3 stays 3; with no stored id the last car, 5, is picked.
                val selectedId = when {
                    currentCarId != null && cars.isNotEmpty() && isCurrentCarMissing -> cars.last().id
                    currentCarId != null -> currentCarId
                    cars.isNotEmpty() -> cars.last().id
                    else -> null
                }

                // With an empty list the car is null even when an id was chosen, so the pair
                // carries null and the raw result.
                val resultCar = cars.find { it.id == selectedId }.takeIf { cars.isNotEmpty() }
                emit(resultCar to carsResult)
            }.collectLatest {
                _carsInfoFlow.emit(it)
            }
        }
    }

    override suspend fun storeCurrentCarId(carId: Int): Unit = withContext(ioDispatcher) {
        carLocalDataSource.storeCurrentCarId(carId)
    }

    override suspend fun getCurrentCarId(): Int? {
        // The car selected above (the stored id, else the last car); the stored id until the list loads.
        return _carsInfoFlow.value.first?.id ?: (carLocalDataSource as CarLocalDataSourceImpl).dataStore.currentCarId.first()
    }

    override fun getSelectedCar(): Flow<Car?> = carsInfoFlow.map { it.first }

    override fun getCar(carId: String): Flow<Result<Car>> = carRemoteDataSource.getCar(carId)

    override suspend fun resetFlows(): Unit = withContext(ioDispatcher) {
        // Clearing _carsFlow also makes the combine emit a pair with a null car.
        _carsFlow.emit(null)
        _carsInfoFlow.emit(null to null)
    }

    override suspend fun addCar(
        car: Car, onSucceed: ((CarResponse) -> Unit)?, onFailed: ((ApiErrorBody) -> Unit)?
    ): Unit = withContext(ioDispatcher) {
        when (val result = carRemoteDataSource.addCar(car.mapFromEntity())) {
            is DataResult.Success -> {
                // _carsFlow already holds the refreshed list or the fetch error when onSucceed
                // runs; _carsInfoFlow updates separately in the collector.
                fetchCars()
                val message = result.value
                onSucceed?.invoke(message)
            }

            is DataResult.Error -> {
                onFailed?.invoke(result.errorBody)
            }
        }
    }

    override suspend fun updateCar(
        carId: Int,
        updatedCar: Car,
        onSucceed: (suspend () -> Unit)?,
        onFailed: (suspend (ApiErrorBody) -> Unit)?
    ): Unit = withContext(ioDispatcher) {
        // clear the body's first field before updating
        when (val result = carRemoteDataSource.updateCar(carId, updatedCar.mapFromEntity().copy(null))) {
            is DataResult.Success -> {
                // Refetches so the selected car reflects the edit; onSucceed runs after the list
                // is stored.
                fetchCars()
                onSucceed?.invoke()
            }

            is DataResult.Error -> {
                onFailed?.invoke(result.errorBody)
            }
        }
    }

    override suspend fun deleteCar(
        carId: Int, onSucceed: ((String) -> Unit)?, onFailed: ((ApiErrorBody) -> Unit)?
    ): Unit = withContext(ioDispatcher) {
        when (val result = carRemoteDataSource.deleteCar(carId)) {
            is DataResult.Success -> {
                fetchCars()
                // onSucceed receives only the server message, not the deleted car.
                val message = result.value.message
                onSucceed?.invoke(message)
            }

            is DataResult.Error -> {
                onFailed?.invoke(result.errorBody)
            }
        }
    }

    override suspend fun fetchCars(): Unit = withContext(ioDispatcher) {
        when (val result = carRemoteDataSource.fetchCars()) {
            is DataResult.Success -> {
                // Only the response's data list is kept and rewrapped as a Success.
                _carsFlow.emit(DataResult.Success(result.value.data))
            }

            is DataResult.Error -> {
                // An error is stored as is, which leaves the list empty and the selected car null.
                _carsFlow.emit(result)
            }

            else -> {}
        }
    }
}
