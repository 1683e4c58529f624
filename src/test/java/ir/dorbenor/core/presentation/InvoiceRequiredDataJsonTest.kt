/*
 * Round-trips an InvoiceRequiredData through a plain Moshi adapter, checking the JSON key of the
 * car id and that the decoded value equals the original.
 */
package ir.dorbenor.core.presentation

import com.squareup.moshi.Moshi
import ir.dorbenor.core.presentation.model.payment.DebtInvoiceRequiredData
import ir.dorbenor.core.presentation.model.payment.Invoice
import ir.dorbenor.core.presentation.model.payment.InvoiceRequiredData
import org.junit.Assert.assertEquals
import org.junit.Test

class InvoiceRequiredDataJsonTest {

    // The invoice route carries the chosen debts as JSON from one screen to the next.
    @Test
    fun debtsSurviveTheJsonRoute() {
        val adapter = Moshi.Builder().build().adapter(InvoiceRequiredData::class.java)
        val data = InvoiceRequiredData(
            license = "120234567",
            carId = "7",
            debts = DebtInvoiceRequiredData(listOf(Invoice(7, "FREEWAY", setOf("a1", "a2"))))
        )
        val json = adapter.toJson(data)
        // carId is the string "7" in Kotlin but is written as the number 7 under car_id.
        assertEquals(true, json.contains("\"car_id\":7"))
        // assertEquals passes only if decoding also restores the nested debts, including the set
        // of ids "a1" and "a2".
        assertEquals(data, adapter.fromJson(json))
    }
}
