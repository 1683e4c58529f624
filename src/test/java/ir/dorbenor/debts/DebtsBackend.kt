package ir.dorbenor.debts

import ir.dorbenor.TestBackend

/**
 * Test support for the debts, payment, police-penalty and history tests: the shared backend
 * (TestBackend) with one signed-in user and one car (optionally with the owner's national code).
 */
class DebtsBackend(val license: String = "120234511", nationalCode: String? = null) : TestBackend("09121234567") {
    val carId = addCar(license, nationalCode)
}
