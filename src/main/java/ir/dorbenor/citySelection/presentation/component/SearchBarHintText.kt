/*
 * Shows the city search hint string in the theme's body2 text style, with only the colour replaced
 * by the iGrey colour from LocalColors.
 */
package ir.dorbenor.citySelection.presentation.component

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import ir.dorbenor.core.theme.LocalColors
import ir.dorbenor.mycarapp.R

@Composable
fun SearchBarHintText() {
    // Colours come from the composition local, so the hint follows whatever colour set the
    // enclosing composition provides.
    val colors = LocalColors.current
    Text(
      text = stringResource(id = R.string.city_selection_search_hint),
      style = MaterialTheme.typography.body2.copy(
        color = colors.iGrey
      )
    )

}
