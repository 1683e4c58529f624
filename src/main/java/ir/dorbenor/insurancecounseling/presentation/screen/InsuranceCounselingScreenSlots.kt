/*
 * Two small composables link the contract's state and dispatcher to reusable pieces. One applies
 * the given padding to the main content. The other renders one car-price option and sends its
 * selection back as an event.
 */
package ir.dorbenor.insurancecounseling.presentation.screen

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ir.dorbenor.insurancecounseling.presentation.component.InsuranceCounselingCarPrice
import ir.dorbenor.insurancecounseling.presentation.model.InsuranceCounselingCarPriceUiModel
import ir.dorbenor.insurancecounseling.presentation.viewmodel.InsuranceCounselingContract

@Composable
fun InsuranceCounselingPaddedContent(
    padding: PaddingValues,
    state: InsuranceCounselingContract.State,
    dispatcher: (InsuranceCounselingContract.Event) -> Unit,
) {
    InsuranceCounselingContent(modifier = Modifier.padding(padding), state = state, dispatcher = dispatcher)
}

@Composable
fun InsuranceCounselingCarPriceItem(
    model: InsuranceCounselingCarPriceUiModel,
    state: InsuranceCounselingContract.State,
    dispatcher: (InsuranceCounselingContract.Event) -> Unit,
) {
    // The option is checked only when its id equals selectedCarPriceId, so a null selection leaves
    // every option unchecked. A click dispatches OnSelectCarPrice with that id.
    InsuranceCounselingCarPrice(
        carPriceIcon = null,
        carPriceTitle = model.title,
        isChecked = state.selectedCarPriceId == model.id,
        onClicked = { dispatcher(InsuranceCounselingContract.Event.OnSelectCarPrice(model.id)) },
    )
}
