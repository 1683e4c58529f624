/*
 * Renders one city as a selectable row: a radio button followed by the city's name, styled from
 * the theme's local colors and typography. Tapping the row and tapping the radio button both
 * report the same city through onSelectCity. The selected flag comes from the caller, so the row
 * keeps no selection state and the parent must pass the new choice back in.
 */
package ir.dorbenor.gasstation.presentation.component.cityselection

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.RadioButton
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ir.dorbenor.core.theme.LocalColors
import ir.dorbenor.core.theme.LocalTypography
import ir.dorbenor.gasstation.presentation.model.cityselection.GasStationCityUiModel

/**
 * Takes the id and default coordinates from GasStationCityUiModel.EMPTY and replaces only the
 * name.
 */
private val initialCity =
    GasStationCityUiModel(
    GasStationCityUiModel.EMPTY.id,
    "تهران",
    GasStationCityUiModel.EMPTY.defaultLatitude,
    GasStationCityUiModel.EMPTY.defaultLongitude
)

@Composable
fun GasStationCity(
    modifier: Modifier = Modifier,
    city: GasStationCityUiModel,
    selected: Boolean,
    onSelectCity: (GasStationCityUiModel) -> Unit
) {
    // Clickable is applied before padding, so the padded edges also respond to taps.
    Row(
        modifier =
            modifier
                .fillMaxWidth()
                .clickable(
                    onClick = { onSelectCity(city) }
                )
                .padding(horizontal = 10.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        RadioButton(
            selected = selected,
            onClick = { onSelectCity(city) },
            colors =
                RadioButtonDefaults
                    .colors(
                        selectedColor = LocalColors.current.iBlue,
                        unselectedColor = LocalColors.current.iGreyDarkest
                    )
        )
        // The name's color ignores selection; only the radio button shows it.
        Text(
            text = city.name,
            color = LocalColors.current.iGreyDarkest,
            style = LocalTypography.current.contentSmallMedium,
            modifier = Modifier.padding(horizontal = 8.dp)
        )
    }
}
