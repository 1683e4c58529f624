package ir.dorbenor.core.data.model

import ir.dorbenor.core.domain.entity.car.Car

/**
 * The answer of GET v1/cars: the user's cars under data.
 */
data class AllCarsResponse(
    val data: List<Car>
)
