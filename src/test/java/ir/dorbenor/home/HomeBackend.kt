package ir.dorbenor.home

import ir.dorbenor.TestBackend

/**
 * Test support for the home tests: the shared backend (TestBackend) with one signed-in user and one car.
 */
class HomeBackend(val license: String = "120234511") : TestBackend("09121234567") {
    val carId = addCar(license)
}
