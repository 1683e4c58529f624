/*
 * Adapts the car profile body for CarProfileContent by turning constructor callbacks into stable
 * composable lambdas. Content wraps the fuel menu opener and the dispatcher in remembered lambdas.
 * It adds a remembered lambda that sends FetchInitialData(false), then forwards everything with
 * the padding supplied by the scaffold.
 */
package ir.dorbenor.carProfile.presentation.screen.carProfile

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import ir.dorbenor.carProfile.presentation.model.carProfile.TechnicalStatusBoxItemUiModel
import ir.dorbenor.carProfile.presentation.viewmodel.carProfile.CarProfileContract

class CarProfileScreenBodyContent(
    private val state: CarProfileContract.State,
    private val onOpenFuelMenu: () -> Unit,
    private val onEditCarInfoPressed: () -> Unit,
    private val onDocumentBagPressed: () -> Unit,
    private val onPriceDetailPressed: () -> Unit,
    private val onNoFuelRecordExistPressed: () -> Unit,
    private val onMaintenanceHistoryPressed: () -> Unit,
    private val dispatcher: (CarProfileContract.Event) -> Unit,
    private val onTechnicalStatusItemPressed: (TechnicalStatusBoxItemUiModel) -> Unit,
    private val onNoTechnicalStatusRecordExistPressed: () -> Unit,
) {
    @Composable
    fun Content(values: PaddingValues) {
        // remember keyed on the callback returns the same wrapper on each recomposition until a
        // different callback instance arrives, so children that receive it see an unchanged
        // argument.
        val openFuelMenu: () -> Unit = remember(onOpenFuelMenu) { { onOpenFuelMenu() } }
        val dispatch: (CarProfileContract.Event) -> Unit =
            remember(dispatcher) { { action -> dispatcher(action) } }
        val fetchInitialData: () -> Unit =
            remember(dispatcher) { { dispatcher(CarProfileContract.Event.FetchInitialData(false)) } }
        // This wrapper is identical to dispatch, but it fills a separate parameter of
        // CarProfileContent.
        val dispatchEvent: (CarProfileContract.Event) -> Unit =
            remember(dispatcher) { { action -> dispatcher(action) } }
        // Arguments are positional, so they must follow CarProfileContent's parameter order, and
        // swapping two lambdas of the same type would still compile.
        CarProfileContent(
            state,
            openFuelMenu,
            onEditCarInfoPressed,
            onDocumentBagPressed,
            onPriceDetailPressed,
            onNoFuelRecordExistPressed,
            onMaintenanceHistoryPressed,
            dispatch,
            onTechnicalStatusItemPressed,
            onNoTechnicalStatusRecordExistPressed,
            fetchInitialData,
            dispatchEvent,
            values,
        )
    }
}
