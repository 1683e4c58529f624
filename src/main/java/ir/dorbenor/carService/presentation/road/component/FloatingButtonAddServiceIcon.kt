/*
 * Shows the grey add drawable tinted with LocalColors.current.iWhite; as an object with an
 * operator invoke, it is called like a composable function, FloatingButtonAddServiceIcon().
 */
package ir.dorbenor.carService.presentation.road.component

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import ir.dorbenor.core.theme.LocalColors
import ir.dorbenor.mycarapp.R

object FloatingButtonAddServiceIcon {
    @Composable
    operator fun invoke() {
        Image(
            painter = painterResource(id = R.drawable.ic_add_grey),
            contentDescription = "ic_add",
            colorFilter = ColorFilter.tint(LocalColors.current.iWhite)
        )
    }
}
