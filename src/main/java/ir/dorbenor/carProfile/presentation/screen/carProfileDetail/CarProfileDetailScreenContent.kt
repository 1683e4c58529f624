/*
 * Builds the detail screen body from padding supplied at call time and turns raw UI callbacks into
 * contract events. State and identifiers are fixed when the object is built, while padding arrives
 * with each invoke. Every callback except onFormItemPress is wrapped so that it calls dispatcher
 * with the matching Event. onFormItemPress is passed through as given.
 */
package ir.dorbenor.carProfile.presentation.screen.carProfileDetail

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable

import ir.dorbenor.carProfile.presentation.viewmodel.carProfileDetail.CarProfileDetailContract

// Screen body that forwards the content callbacks to the dispatcher
private class CarProfileDetailScreenContent(
    private val state: CarProfileDetailContract.State,
    private val carId: String,
    private val serviceType: String,
    private val isFromCarProfile: Boolean,
    private val dispatcher: (CarProfileDetailContract.Event) -> Unit,
    private val onFormItemPress: (Any?) -> Unit
) : @Composable (PaddingValues) -> Unit {
    @Composable
    override fun invoke(paddingValues: PaddingValues) {
        // The wrapping lambdas are rebuilt on each invoke. For example, onValueChanged(id, value)
        // becomes dispatcher(Event.OnValueChanged(id, value)). A retry sends the
        // OnRetryInitializingScreen event with no data.
        CarProfileDetailContent(
            state = state,
            carId = carId,
            serviceType = serviceType,
            isFromCarProfile = isFromCarProfile,
            paddingValues = paddingValues,
            onServiceTypeItemPress = {
                dispatcher(CarProfileDetailContract.Event.OnServiceTypeItemPress(it))
            },
            onFormItemPress = onFormItemPress,
            onFormItemTrailingButtonPress = {
                dispatcher(CarProfileDetailContract.Event.OnFormItemTrailingButtonPress(it))
            },
            onValueChanged = { id, value ->
                dispatcher(CarProfileDetailContract.Event.OnValueChanged(id, value))
            },
            onRetryInitializingScreen = {
                dispatcher(CarProfileDetailContract.Event.OnRetryInitializingScreen)
            }
        )
    }
}
