/*
 * Shows a fixed-height, horizontally centered panel that pairs two captions with remote images,
 * the new card layout above the old one. Both captions come from string resources in the same
 * small bold style and text color. It holds no state and takes no callbacks.
 */
package ir.dorbenor.core.presentation.widget.dialog

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ir.dorbenor.core.presentation.widget.network.NetworkImage
import ir.dorbenor.core.theme.LocalColors
import ir.dorbenor.core.theme.LocalTypography
import ir.dorbenor.mycarapp.R

@Composable
fun VinHintContent() {
    // The images alone take 400 dp (140 + 260) of the fixed 420 dp, leaving 20 dp for both padded
    // captions. Column measures children in order, so if the captions need more room, the last
    // image gets less space. Arrangement.Top puts any unused space at the bottom.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .height(420.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            stringResource(R.string.new_cart_text),
            modifier = Modifier.padding(5.dp),
            style = LocalTypography.current.contentSmallBold.copy(
                color = LocalColors.current.iTextColor
            )
        )
        NetworkImage(
            modifier = Modifier.height(140.dp),
            url = "https://images.example/new-vin.svg"
        )
        Text(
            stringResource(R.string.old_cart_text),
            modifier = Modifier.padding(5.dp),
            style = LocalTypography.current.contentSmallBold.copy(
                color = LocalColors.current.iTextColor
            )
        )
        NetworkImage(
            modifier = Modifier.height(260.dp),
            url = "https://images.example/old-vin.svg"
        )
    }
}
