/*
 * Defines two composable item lambdas for a lazy list: one shows a 32 dp progress spinner and the
 * other shows an empty-list hint above an illustration. Both read colours and typography from
 * composition locals, so they must be used inside the theme that provides them.
 */
package ir.dorbenor.gasstation.presentation.screen.stationslist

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

/**
 * Stored as a value holding composable content rather than as a function, so callers can hand it
 * straight to a lazy list item.
 */
@Suppress("FunctionName")
val gasStationLoadingItem: @Composable (LazyItemScope.() -> Unit) = {
    CircularProgressIndicator(
        modifier = Modifier.size(32.dp),
        color = LocalColors.current.iBlue
    )
}

/**
 * The image has no content description, so accessibility services treat it as decorative and only
 * read the hint text.
 */
@Suppress("FunctionName")
val gasStationEmptyListItem: @Composable (LazyItemScope.() -> Unit) = {
    val hint = stringResource(R.string.gas_station_super_empty_list_hint)
    val contentVerySmallSemiBold = LocalTypography.current.contentVerySmallSemiBold
    RTLText(
        text = hint,
        modifier = Modifier.padding(vertical = 12.dp),
        color = LocalColors.current.iTextColor,
        style = contentVerySmallSemiBold
    )
    Image(
        painter = painterResource(R.drawable.img_dorbenor_gas_station),
        contentDescription = null,
        modifier = Modifier.padding(top = 20.dp).height(230.dp)
    )
}
