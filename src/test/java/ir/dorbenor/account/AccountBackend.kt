package ir.dorbenor.account

import ir.dorbenor.TestBackend
import org.json.JSONArray
import org.json.JSONObject

/**
 * Test support for the account tests: the shared backend (TestBackend) with one signed-in user.
 */
class AccountBackend(phone: String = "09127654321") : TestBackend(phone) {
    /** A car with its freeway tolls put on one invoice; returns the invoice id (unpaid). */
    fun freewayInvoice(license: String = "120234511"): Int {
        val carId = addCar(license)
        val rows = send("GET", "v1/car/$carId/debts?type=FREEWAY", null).getJSONObject("table").getJSONArray("rows")
        val ids = JSONArray()
        for (i in 0 until rows.length()) ids.put(rows.getJSONObject(i).getString("id"))
        val items = JSONArray().put(JSONObject().put("car_id", carId).put("type", "FREEWAY").put("ids", ids))
        return invoiceId(send("POST", "v1/invoice", JSONObject().put("items", items)))
    }

    private fun invoiceId(response: JSONObject): Int =
        if (response.has("invoice_id")) response.getInt("invoice_id") else response.getJSONObject("data").getInt("invoice_id")
}
