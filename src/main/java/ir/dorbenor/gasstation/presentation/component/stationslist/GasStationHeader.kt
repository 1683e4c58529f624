/*
 * Draws the gas station page's two tabs from a list of mode and title pairs. The tab whose mode
 * equals mode gets a white fill, and tapping any tab, selected or not, reports its mode through
 * onModeChange.
 */
package ir.dorbenor.gasstation.presentation.component.stationslist

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import ir.dorbenor.core.theme.LocalColors
import ir.dorbenor.core.theme.LocalTypography
import ir.dorbenor.gasstation.presentation.model.GasStationMode
import ir.dorbenor.mycarapp.R

/** The two tabs of the gas station page (list, live reports); the selected one is white. */
@Composable
fun GasStationHeader(modifier: Modifier = Modifier, mode: GasStationMode, onModeChange: (GasStationMode) -> Unit) {
    Row(
        modifier = modifier.background(LocalColors.current.iGreyLightest).padding(horizontal = 20.dp, vertical = 4.dp),
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The pair order sets the tab order; under the right-to-left layout that GasStationScreen
        // provides, the first pair sits on the right.
        for ((tabMode, title) in listOf(GasStationMode.GAS_STATION_LIST to R.string.gas_station_list, GasStationMode.REPORT_GAS_STATION to R.string.gas_station_report)) {
            // Modifier order matters: weight gives each tab half the row, clip comes before
            // background so the white fill is rounded, and padding comes after clickable so the
            // tap area includes the vertical padding.
            Text(
                text = stringResource(title),
                modifier = Modifier.weight(1f).clip(RoundedCornerShape(8.dp))
                    .background(if (mode == tabMode) Color.White else Color.Transparent)
                    .clickable { onModeChange(tabMode) }.padding(vertical = 6.dp),
                color = LocalColors.current.iTextColor,
                textAlign = TextAlign.Center,
                style = LocalTypography.current.contentSmallBold
            )
        }
    }
}
