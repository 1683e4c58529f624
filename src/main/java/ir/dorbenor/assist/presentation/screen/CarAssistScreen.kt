package ir.dorbenor.assist.presentation.screen

import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import kotlinx.coroutines.flow.update
import ir.dorbenor.assist.presentation.component.MileageDialog
import ir.dorbenor.assist.presentation.model.CarPriceData
import ir.dorbenor.assist.presentation.model.CarServiceData
import ir.dorbenor.assist.presentation.model.FuelTrackerData
import ir.dorbenor.assist.presentation.model.MileageData
import ir.dorbenor.assist.presentation.viewmodel.CarAssistContract
import ir.dorbenor.assist.presentation.viewmodel.CarAssistViewModel

/**
 * The car assistant strip of Home: one card a server item (car price, service, fuel, mileage), in
 * the server's order, with its title and values. It follows carId, the car in the box, and
 * subscribes on resume; a card press opens its page, or for a Dialog item (mileage) asks the view
 * model for the mileage dialog, whose confirm stores the entered kilometer on that car.
 */
@Composable
fun CarAssistScreen(
    viewModel: CarAssistViewModel,
    carId: Int,
    onNavigateToScreen: (String) -> Unit,
    visibleDialog: String?,
    carAssistantIsScrolled: () -> Unit,
    lifecycleEvent: Lifecycle.Event,
    onCompleteCarPriceInfoPress: () -> Unit,
) {
    LaunchedEffect(carId) { viewModel.showCar(carId) }
    CarAssistScreenLifecycleEffect(lifecycleEvent, viewModel)
    val state by viewModel.state.collectAsState()
    val horizontalListState = rememberScrollState()
    CarAssistContentScrollCheck(horizontalListState, carAssistantIsScrolled)
    CarAssistScreenDialogEffect(viewModel, visibleDialog)
    if (state.showMileageDialog) MileageDialog(
        kilometer = state.kilometer,
        onValueChange = { km -> viewModel._mutableState.update { it.copy(kilometer = km) } },
        onDismiss = { viewModel._mutableState.update { it.copy(showMileageDialog = false) } },
        onConfirm = { km ->
            viewModel.updateKilometerClicked(km)
            viewModel._mutableState.update { it.copy(showMileageDialog = false, kilometer = "") }
        },
    )
    Row(modifier = Modifier.horizontalScroll(horizontalListState)) {
        state.carAssistResponse.data.forEach { item ->
            Card(modifier = Modifier.width(160.dp).padding(4.dp)
                .clickable {
                    if (item.routeType == "Dialog") viewModel.event(CarAssistContract.Event.UpdateMileage)
                    else onNavigateToScreen(item.routeTarget + (item.routeParameters ?: ""))
                }) {
                Column(modifier = Modifier.padding(12.dp)) {
                    Text(text = item.title)
                    when (item) {
                        is CarPriceData -> listOfNotNull(item.data?.price)
                        is CarServiceData -> item.data?.run { listOf(title, date, mileage) }
                        is FuelTrackerData -> item.data?.run { listOf(title, description, price) }
                        is MileageData -> item.data?.run { listOf(mileage, description) }
                        else -> null
                    }.orEmpty().forEach { Text(text = it) }
                }
            }
        }
    }
}
