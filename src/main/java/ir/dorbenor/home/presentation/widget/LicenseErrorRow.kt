/*
 * Draws a fixed error row: a vector icon and a right-to-left message side by side, both tinted
 * with the theme's light red. It takes no parameters, so whether the row appears is decided
 * wherever it is called. Test tags on the row and on the text let UI tests find each one
 * separately.
 */
package ir.dorbenor.home.presentation.widget

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.unit.dp
import ir.dorbenor.core.theme.LocalColors
import ir.dorbenor.core.theme.LocalTypography
import ir.dorbenor.mycarapp.R
import ir.dorbenor.core.presentation.widget.RTLText

@Composable
fun LicenseErrorRow() {
    // Items pack from the start edge and are centred vertically, so the icon lines up with the
    // middle of the text.
    Row(
        modifier = Modifier.fillMaxWidth().padding(top = 4.dp)
            .semantics { testTag = "licenseErrorRow" },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {

        Icon(
            imageVector = ImageVector.vectorResource(R.drawable.danger),
            contentDescription = "Error Icon",
            modifier = Modifier
                .padding(start = 8.dp, top = 4.dp, bottom = 4.dp),
            tint = LocalColors.current.iRedLight
        )

        // Gap between icon and text; the icon's own 8 dp horizontal padding sits only on its start
        // side, so this is all that separates them.
        Spacer(Modifier.width(6.dp))

        RTLText(
            text = "پلاک را وارد کنید!",
            modifier = Modifier.semantics { testTag = "licenseErrorText" },
            color = LocalColors.current.iRedLight,
            style = LocalTypography.current.licenseError,
        )
    }
}
