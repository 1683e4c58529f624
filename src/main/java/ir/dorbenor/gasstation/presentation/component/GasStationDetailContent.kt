package ir.dorbenor.gasstation.presentation.component

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import ir.dorbenor.core.presentation.widget.network.NetworkImage
import ir.dorbenor.core.theme.LocalTypography
import ir.dorbenor.core.theme.getColor
import ir.dorbenor.gasstation.presentation.model.GasStationUiModel
import ir.dorbenor.gasstation.presentation.model.stationdetail.GasStationDetailUiModel

/** A station's details: title with its distance, header image, petrol line, the detail rows (address, phone) and the last report time. */
@Composable
fun Content(modifier: Modifier = Modifier, gasStationItem: GasStationUiModel) {
    LazyColumn(modifier) {
        gasStationDetailContentItem(gasStationItem, 0)
        gasStationDetailContentItem(gasStationItem, 1)
        gasStationDetailContentItem(gasStationItem, 2)
        items(gasStationItem.detail.filterIsInstance<GasStationDetailUiModel>(), key = GASSTATION_DETAIL_CONTENT_LAMBDA_0) { detail ->
            Row(Modifier.padding(top = 8.dp)) {
                NetworkImage(modifier = Modifier.size(20.dp), url = detail.icon)
                Text(
                    buildAnnotatedString {
                        withStyle(SpanStyle(detail.keyColor.getColor())) {
                            append(detail.keyTitle)
                            append(": ")
                        }
                        withStyle(SpanStyle(detail.valueColor.getColor())) { append(detail.valueTitle ?: "ثبت نشده") }
                    },
                    style = LocalTypography.current.contentVerySmall
                )
            }
        }
        item {
            Text(
                gasStationItem.lastReportTime,
                Modifier.padding(top = 8.dp),
                gasStationItem.lastReportTimeColor.getColor(),
                style = LocalTypography.current.contentVerySmall
            )
        }
    }
}

/** The distance shown at the end of the title row; the server leaves it out when it has no location. */
@Composable
internal fun TitleEndContent(gasStationItem: GasStationUiModel) {
    Text(gasStationItem.distanceText ?: "", color = gasStationItem.distanceColor.getColor(), style = LocalTypography.current.contentVerySmall)
}

/** The report dialog: does this station have super petrol? Each answer is sent as a report. */
@Composable
fun GasStationDialog(onDismiss: () -> Unit, gasStation: GasStationUiModel, sendReport: (GasStationUiModel, Boolean) -> Unit) {
    Dialog(onDismissRequest = onDismiss) {
        GasStationDialogBody(0, gasStation, sendReport)()
    }
}
