package ir.dorbenor.core.presentation.widget.navbar

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import ir.dorbenor.core.presentation.widget.RTLText
import ir.dorbenor.core.theme.LocalColors
import ir.dorbenor.core.theme.LocalTypography
import ir.dorbenor.mycarapp.R

/**
 * A page's top bar: the title and a back button that calls onBack. Laid out left to right, as
 * the sheet headers are, so the back button stays on the right in an RTL app.
 */
@Composable
fun NavBar(title: String, onBack: () -> Unit, modifier: Modifier = Modifier) = CompositionLocalProvider(
    LocalLayoutDirection provides LayoutDirection.Ltr
) {
    Row(
        modifier.fillMaxWidth().height(56.dp).background(LocalColors.current.iWhite).padding(horizontal = 8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        RTLText(
            text = title,
            modifier = Modifier.weight(1f).padding(horizontal = 8.dp),
            color = LocalColors.current.iTextColor,
            style = LocalTypography.current.contentBold
        )
        IconButton(onClick = onBack) {
            Icon(painterResource(R.drawable.ic_back), null, tint = LocalColors.current.iTextColor)
        }
    }
}
