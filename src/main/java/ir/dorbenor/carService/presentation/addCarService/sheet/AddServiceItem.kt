package ir.dorbenor.carService.presentation.addCarService.sheet

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import ir.dorbenor.carService.presentation.carServiceList.viewModel.ServiceType
import ir.dorbenor.core.presentation.util.noRippleClickable
import ir.dorbenor.core.presentation.widget.RTLText
import ir.dorbenor.core.theme.LocalColors

/** One service type chip of the add-service form; a press hands its type to [onServiceItemPress]. */
@Composable
fun AddServiceItem(serviceType: ServiceType, onServiceItemPress: (ServiceType) -> Unit) {
    RTLText(
        text = serviceType.name,
        color = if (serviceType.selected) LocalColors.current.iWhite else LocalColors.current.iTextColor,
        modifier = Modifier
            .padding(4.dp)
            .clip(RoundedCornerShape(16.dp))
            .background(if (serviceType.selected) LocalColors.current.iGreenDark else LocalColors.current.iWhite)
            .noRippleClickable { onServiceItemPress(serviceType) }
            .padding(horizontal = 12.dp, vertical = 6.dp),
    )
}
