/*
 * Draws a 16 dp search icon from the ic_search_new drawable, tinted with the current theme's
 * iBlack colour and labelled "search" for accessibility services.
 */
package ir.dorbenor.vehicle.presentation.sheet

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import ir.dorbenor.core.theme.LocalColors
import ir.dorbenor.mycarapp.R

@Composable
fun CustomBottomSearchHeaderSearchIcon(
) {
    androidx.compose.material.Icon(
        modifier = Modifier.size(16.dp),
        painter = painterResource(id = R.drawable.ic_search_new),
        contentDescription = "search",
        tint = LocalColors.current.iBlack,
    )
}
