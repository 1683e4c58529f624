/*
 * Shows a single 48dp full-width row with the license drawn as a small, realistic-style
 * LicenseComponent at the start and a right-to-left label at the opposite end. A null license is
 * passed on as an empty string, so the row always renders.
 */
package ir.dorbenor.payment.presentation.widget

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ir.dorbenor.core.presentation.model.LicenseSize
import ir.dorbenor.core.presentation.model.LicenseStyle
import ir.dorbenor.core.presentation.widget.LicenseComponent
import ir.dorbenor.core.presentation.widget.RTLText

@Composable
fun MinimalLicenseRow(license: String?) {
    Row(
        modifier = Modifier
            .requiredHeight(48.dp)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {

        // orEmpty turns a null license into an empty string, because LicenseComponent takes a
        // non-null String.
        LicenseComponent(
            license = license.orEmpty(),
            size = LicenseSize.Small,
            style = LicenseStyle.Realistic
        )

        // The weighted spacer takes all the width left over, which pushes the label to the far end
        // of the row.
        Spacer(Modifier.weight(1f))

        RTLText(
            text = "شماره پلاک:"
        )
    }
}
