/*
 * Composable callable that renders a TrailingText holding the R.string.kilometer resource text.
 */
package ir.dorbenor.carinformation.presentation.components.carpriceinfo

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import ir.dorbenor.mycarapp.R
import ir.dorbenor.core.presentation.widget.TrailingText

internal class ExpandedCarPriceInfoSectionLambda1 {

    @Composable
    public operator fun invoke() {
        // stringResource reads the current configuration, so the label follows locale changes on
        // recomposition.
        TrailingText(stringResource(R.string.kilometer))
    }

}
