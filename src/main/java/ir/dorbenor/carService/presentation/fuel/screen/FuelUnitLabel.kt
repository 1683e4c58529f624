package ir.dorbenor.carService.presentation.fuel.screen

import androidx.compose.runtime.Composable
import components.AppComponents
import ir.dorbenor.mycarapp.R

/**
 * Labels are kept as composable lambdas, so callers pass them without invoking them first.
 */
object FuelUnitLabel {
    val petrolLiter: @Composable () -> Unit = {
        AppComponents.TrailingText(trailingText = AppComponents.stringResource(
            R.string.petrol_liter))
    }

    val kilometer: @Composable () -> Unit = {
        AppComponents.TrailingText(trailingText = AppComponents.stringResource(
            R.string.kilometer))
    }
}
