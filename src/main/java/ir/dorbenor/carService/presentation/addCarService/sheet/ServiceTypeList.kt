/*
 * Emits one AddServiceItem per service type, in list order, leaving layout to the calling
 * container.
 */
package ir.dorbenor.carService.presentation.addCarService.sheet

import androidx.compose.runtime.Composable
import ir.dorbenor.carService.presentation.carServiceList.viewModel.ServiceType

@Composable
fun ServiceTypeList(
    items: List<ServiceType>,
    onServiceItemPress: (ServiceType) -> Unit
) {
    items.map { ServiceModel ->
        AddServiceItem(ServiceModel, onServiceItemPress)
    }
}
