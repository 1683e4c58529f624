package ir.dorbenor.core.data.datasource.car

/**
 * The selected car kept on the device (CarLocalDataSource.java is the empty decompiled form).
 */
interface CarLocalDataSource {
    suspend fun storeCurrentCarId(carId: Int)
}
