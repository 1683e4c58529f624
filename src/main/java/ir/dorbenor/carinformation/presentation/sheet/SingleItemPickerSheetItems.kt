/*
 * Builds two LazyColumn item composables for picker sheets: a centred no-results message and a
 * fixed blank gap.
 */
package ir.dorbenor.carinformation.presentation.sheet

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ir.dorbenor.core.theme.LocalColors
import ir.dorbenor.core.theme.LocalTypography
import ir.dorbenor.core.presentation.widget.RTLText
import ir.dorbenor.mycarapp.R

@Composable
fun LazyItemScope.noResultItem() {
    // requiredHeight holds the box at 100dp even when the parent's constraints are tighter or
    // looser.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .requiredHeight(100.dp),
        contentAlignment = Alignment.Center
    ) {
        // Colour and typography come from theme composition locals, so the message follows
        // whichever theme is provided.
        RTLText(
            text = stringResource(R.string.noResultFound),
            color = LocalColors.current.iTextColor,
            style = LocalTypography.current.licenseError
        )
    }
}

@Composable
fun LazyItemScope.spacerItem() {
    // A 40dp empty item that adds only vertical space.
    Spacer(Modifier.height(40.dp))
}
