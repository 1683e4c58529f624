package ir.dorbenor.debts

import ir.dorbenor.TestBackend
import org.json.JSONObject

/**
 * Test support for the debts, payment, police-penalty and history tests: the shared backend
 * (TestBackend) with one signed-in user and one car (optionally with the owner's national code).
 */
class DebtsBackend(val license: String = "120234511", nationalCode: String? = null) : TestBackend("09121234567") {
    val carId = addCar(license, nationalCode)

    /** Charges the wallet through the gateway and has the billing stand-in settle the charge. */
    fun fundWallet(amount: Int) {
        stub.markPaid(post("v1/payment", JSONObject().put("amount", amount)).getInt("invoice_id"))
    }
}
