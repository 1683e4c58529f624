package ir.dorbenor.core.domain.repository

import ir.dorbenor.core.domain.DataResult
import ir.dorbenor.core.domain.entity.ApiErrorBody
import ir.dorbenor.core.domain.entity.car.Car
import ir.dorbenor.core.domain.entity.car.CarDebt
import ir.dorbenor.core.domain.entity.car.CarResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

/**
 * The user's cars and the selected one, shared by every screen that shows a car.
 */
interface CarRepository {
    /** The selected car (null while none) with the last cars result (null before a fetch). */
    val carsInfoFlow: StateFlow<Pair<Car?, DataResult<List<Car>>?>>

    /** The debt shortcuts of the selected car; null while no car is selected. */
    val debtsShortcutFlow: Flow<List<CarDebt>?>

    fun getSelectedCar(): Flow<Car?>

    fun getCar(carId: String): Flow<Result<Car>>

    suspend fun storeCurrentCarId(carId: Int)

    suspend fun getCurrentCarId(): Int?

    suspend fun resetFlows()

    suspend fun fetchCars()

    suspend fun addCar(
        car: Car,
        onSucceed: ((CarResponse) -> Unit)? = null,
        onFailed: ((ApiErrorBody) -> Unit)? = null,
    )

    suspend fun updateCar(
        carId: Int,
        updatedCar: Car,
        onSucceed: (suspend () -> Unit)? = null,
        onFailed: (suspend (ApiErrorBody) -> Unit)? = null,
    )

    suspend fun deleteCar(
        carId: Int,
        onSucceed: ((String) -> Unit)? = null,
        onFailed: ((ApiErrorBody) -> Unit)? = null,
    )
}
