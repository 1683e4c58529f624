/*
 * Draws the city prompt as a single padded text item in a lazy list. Its string comes from
 * resources, and its color and style come from the theme's composition locals.
 */
package ir.dorbenor.gasstation.presentation.screen.cityselection

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ir.dorbenor.core.theme.LocalColors
import ir.dorbenor.core.theme.LocalTypography
import ir.dorbenor.mycarapp.R

@Composable
@Suppress("detekt:all")
internal fun LazyItemScope.GasStationCitySelectionPleaseChoose() {
    Text(
        text = stringResource(R.string.gas_station_city_selection_please_choose_your_city),
        modifier = Modifier.padding(20.dp),
        color = LocalColors.current.iGreyDarkest,
        style = LocalTypography.current.contentSmallMedium,
    )
}
