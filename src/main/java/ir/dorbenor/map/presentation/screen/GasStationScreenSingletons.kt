package ir.dorbenor.map.presentation.screen

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ir.dorbenor.core.presentation.widget.RTLText
import ir.dorbenor.core.theme.LocalColors
import ir.dorbenor.core.theme.LocalTypography
import ir.dorbenor.mycarapp.R

// Loading indicator item of the gas station list
val lambda1: (@Composable LazyItemScope.() -> Unit) = {
    CircularProgressIndicator(
        modifier = Modifier.size(32.dp),
        color = LocalColors.current.iBlue,
    )
}

// Empty list item of the gas station list
val lambda2: (@Composable LazyItemScope.() -> Unit) = {
    RTLText(
        text = stringResource(R.string.gas_station_super_empty_list_hint),
        modifier = Modifier.padding(vertical = 12.dp),
        color = LocalColors.current.iTextColor,
        style = LocalTypography.current.contentVerySmallSemiBold,
    )
    Image(
        painter = painterResource(R.drawable.img_dorbenor_gas_station),
        contentDescription = null,
        modifier = Modifier
            .padding(top = 20.dp)
            .height(230.dp),
    )
}
