/*
 * Holds two composable lambdas that render a TrailingText unit label, one for petrol liters and
 * one for kilometers, with the text read from string resources.
 */
package ir.dorbenor.carService.presentation.fuel.screen

import androidx.compose.runtime.Composable
import ir.dorbenor.core.presentation.widget.TrailingText
import androidx.compose.ui.res.stringResource
import ir.dorbenor.mycarapp.R

object FuelUnitLabel {
    val petrolLiter: @Composable () -> Unit = {
        TrailingText(trailingText = stringResource(
            R.string.petrol_liter))
    }

    val kilometer: @Composable () -> Unit = {
        TrailingText(trailingText = stringResource(
            R.string.kilometer))
    }
}
