/*
 * Replays a PaymentDetailsRows call in its ColumnScope with the captured invoice response, flag
 * and three labels, so the Composer can recompose that call alone.
 */
package ir.dorbenor.home.presentation.screen

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

import ir.dorbenor.payment.domain.entity.invoice.CreateInvoiceResponse

import ir.dorbenor.payment.presentation.widget.PaymentDetailsRows

// Recomposes PaymentDetailsRows with the arguments it was first called with.
class PaymentDetailsRowsContent(
    private val scope: ColumnScope,
    private val isDrawerOpen: Boolean,
    private val response: CreateInvoiceResponse,
    private val label1: String,
    private val label2: String,
    private val label3: String,
    private val changed: Int
) : Function2<Composer, Int, Unit> {
    /**
     * The flags come from the captured changed value with the force bit set, not from num, which
     * is unused.
     */
    override fun invoke(composer: Composer, num: Int) {
        PaymentDetailsRows(
            this.scope,
            this.isDrawerOpen,
            this.response,
            this.label1,
            this.label2,
            this.label3,
            composer,
            updateChangedFlags(this.changed or 1)
        )
    }
}
