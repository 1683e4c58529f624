package ir.dorbenor.carcare

import ir.dorbenor.TestBackend

/**
 * Test support for the car-care tests: the shared backend (TestBackend) with one signed-in user and one car.
 */
class CarCareBackend(val license: String = "120234511") : TestBackend("09121234567") {
    val carId = addCar(license)
}
