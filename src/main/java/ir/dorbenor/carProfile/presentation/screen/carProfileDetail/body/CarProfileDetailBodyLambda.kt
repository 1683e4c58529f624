/*
 * Packs what the form body needs (the selected input keys, all input descriptions, the form state,
 * the origin flag, three callbacks and a modifier) into one object whose composable invoke passes
 * them unchanged to CarProfileDetailBody.
 */
package ir.dorbenor.carProfile.presentation.screen.carProfileDetail.body

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ir.dorbenor.carProfile.presentation.model.carProfileDetail.FormInputInfoUiModel
import ir.dorbenor.carProfile.presentation.viewmodel.carProfileDetail.ServiceFormState
import kotlinx.collections.immutable.ImmutableList

/**
 * Every value is fixed when the object is built, so a new key list or form state reaches the body
 * only through a new instance.
 */
internal class CarProfileDetailBodyLambda(
    private val selectedServiceTypeInputKeys: ImmutableList<String>,
    private val allInputsInfo: ImmutableList<FormInputInfoUiModel>,
    private val formState: ServiceFormState,
    private val isFromCarProfile: Boolean,
    private val onFormItemPress: (String) -> Unit,
    private val onValueChanged: (String, String?) -> Unit,
    private val onTrailingButtonClick: (String?) -> Unit,
    private val modifier: Modifier,
) {
    @Composable
    operator fun invoke() {
        CarProfileDetailBody(
            selectedServiceTypeInputKeys = selectedServiceTypeInputKeys,
            allInputsInfo = allInputsInfo,
            formState = formState,
            isFromCarProfile = isFromCarProfile,
            onFormItemPress = onFormItemPress,
            onValueChanged = onValueChanged,
            onTrailingButtonClick = onTrailingButtonClick,
            modifier = modifier
        )
    }
}
