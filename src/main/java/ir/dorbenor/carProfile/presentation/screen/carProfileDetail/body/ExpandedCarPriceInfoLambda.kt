/*
 * Captures the arguments for ExpandedCarPriceInfoSection and renders that section with them when
 * invoked inside a composition.
 */
package ir.dorbenor.carProfile.presentation.screen.carProfileDetail.body

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ir.dorbenor.carinformation.presentation.components.carpriceinfo.ExpandedCarPriceInfoSection

internal class ExpandedCarPriceInfoLambda(
    private val modifier: Modifier,
    private val selectedServiceTypeInputKeys: String,
    private val allInputsInfo: String,
    private val isFromCarProfile: Boolean,
    private val onFormItemPress: (String) -> Unit,
    private val formState: () -> Unit,
    private val onTrailingButtonClick: (String?) -> Unit,
    private val onValueChanged: (String) -> Unit,
) {
    @Composable
    operator fun invoke() {
        // Arguments are passed by position, so each binds to the section parameter in the same
        // place in the list; reordering fields or parameters of matching types would swap values
        // with no compile error.
        ExpandedCarPriceInfoSection(
            modifier,
            selectedServiceTypeInputKeys,
            allInputsInfo,
            isFromCarProfile,
            onFormItemPress,
            formState,
            onTrailingButtonClick,
            onValueChanged
        )
    }
}
