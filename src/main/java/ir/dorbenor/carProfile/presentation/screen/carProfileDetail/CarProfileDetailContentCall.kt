/*
 * Packs every argument of CarProfileDetailContent into one object that can be used wherever a
 * composable function with no parameters is expected. All values, including paddingValues, are
 * fixed when the object is built. Showing a different state or padding therefore needs a new
 * instance. CarProfileDetailScreenContent differs here: it takes padding as an invoke argument.
 */
package ir.dorbenor.carProfile.presentation.screen.carProfileDetail

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable

import ir.dorbenor.carProfile.presentation.viewmodel.carProfileDetail.CarProfileDetailContract

// Calls CarProfileDetailContent again with the captured arguments
internal class CarProfileDetailContentCall(
    private val state: CarProfileDetailContract.State,
    private val carId: String,
    private val serviceType: String,
    private val isFromCarProfile: Boolean,
    private val paddingValues: PaddingValues,
    private val onServiceTypeItemPress: (Any?) -> Unit,
    private val onFormItemPress: (Any?) -> Unit,
    private val onFormItemTrailingButtonPress: (Any?) -> Unit,
    private val onValueChanged: (Any?, Any?) -> Unit,
    private val onRetryInitializingScreen: () -> Unit
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // All five callbacks pass through unchanged. Events raised inside the content reach the
        // functions the creator supplied, and nothing here wraps them into contract events.
        CarProfileDetailContent(
            state = state,
            carId = carId,
            serviceType = serviceType,
            isFromCarProfile = isFromCarProfile,
            paddingValues = paddingValues,
            onServiceTypeItemPress = onServiceTypeItemPress,
            onFormItemPress = onFormItemPress,
            onFormItemTrailingButtonPress = onFormItemTrailingButtonPress,
            onValueChanged = onValueChanged,
            onRetryInitializingScreen = onRetryInitializingScreen
        )
    }
}
