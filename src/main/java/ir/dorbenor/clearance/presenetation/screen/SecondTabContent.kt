/*
 * Draws one row of the paid-item list and builds the action its button runs. ClearanceItems takes
 * the item and a suspend callback, and a tap launches that callback with the item in a scope tied
 * to the row. secondTabContentAction builds such a callback, which asks ClearanceViewModel for the
 * certificate of the item's invoiceId.
 */
package ir.dorbenor.clearance.presenetation.screen

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ir.dorbenor.clearance.presenetation.viewModel.ClearanceViewModel
import ir.dorbenor.core.data.model.ClearanceModel
import ir.dorbenor.core.presentation.util.noRippleClickable
import ir.dorbenor.core.presentation.widget.RTLText
import ir.dorbenor.core.theme.LocalColors
import ir.dorbenor.core.theme.LocalTypography
import kotlinx.coroutines.launch

/** A paid item's row: its title over the annual-toll label, and the button that gets its certificate. */
@Composable
fun ClearanceItems(
    model: ClearanceModel,
    onDownloadPressed: suspend (ClearanceModel) -> Unit,
) {
    // Tied to the row, so a download still running is cancelled if the row leaves composition.
    val scope = rememberCoroutineScope()
    Row(modifier = Modifier.fillMaxWidth().padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
        // With weights 2 and 1, the text takes two thirds of the row and the button takes one
        // third.
        Column(modifier = Modifier.weight(2f)) {
            RTLText(model.title, color = LocalColors.current.iBlueDark, style = LocalTypography.current.content)
            Spacer(Modifier.height(8.dp))
            // The same fixed label appears under every row's title. alpha 1.0 makes the color
            // fully opaque.
            RTLText(
                "\u0639\u0648\u0627\u0631\u0636 \u0633\u0627\u0644\u06cc\u0627\u0646\u0647",
                color = LocalColors.current.iBlue.copy(alpha = 1.0f),
                style = LocalTypography.current.contentVerySmall
            )
        }
        // The whole box is the tap target. It passes the row's own item back to the callback, and
        // each tap starts its own coroutine.
        Box(modifier = Modifier.weight(1f).noRippleClickable { scope.launch { onDownloadPressed(model) } }) {
            FirstTabContentLambda5()
        }
    }
}

/** A row's button asks for the certificate of the row's invoice. */
fun secondTabContentAction(model: ClearanceViewModel): suspend (ClearanceModel) -> Unit = {
    model.downloadClearanceByInvoiceId(it.invoiceId)
}
