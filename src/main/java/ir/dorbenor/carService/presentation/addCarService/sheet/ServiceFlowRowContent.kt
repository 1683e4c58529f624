/*
 * Shows the given service types as a horizontally scrolling row, drawing one AddServiceItem per
 * entry and handing each the same press callback.
 */
package ir.dorbenor.carService.presentation.addCarService.sheet

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ir.dorbenor.carService.presentation.carServiceList.viewModel.ServiceType

@Composable
fun ServiceFlowRowContent(
    items: List<ServiceType>,
    onServiceItemPress: (ServiceType) -> Unit,
) {
    // Only visible items are composed; the two padding calls add 12dp above and below and 20dp at
    // the start only.
    LazyRow(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 12.dp)
            .padding(start = 20.dp),
        horizontalArrangement = Arrangement.Start,
    ) {
        items(items) { serviceType ->
            AddServiceItem(serviceType, onServiceItemPress)
        }
    }
}
