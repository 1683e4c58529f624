/*
 * Renders the detail screen of one car wash as a Scaffold holding a scrolling list. The list shows
 * a title row with distance, a wide cropped image, then one row per detail entry.
 * CarWashDetailContent applies the Scaffold's inner padding plus a fixed 20 dp before handing the
 * item to Content. Tapping a detail row copies its value to the system clipboard, labelled with
 * its key title.
 */
package ir.dorbenor.carwash.presentation.component

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import ir.dorbenor.carwash.presentation.model.CarWashDetailUiModel
import ir.dorbenor.carwash.presentation.model.CarWashUiModel
import ir.dorbenor.core.theme.LocalTypography
import ir.dorbenor.core.presentation.widget.network.NetworkImage
import ir.dorbenor.core.theme.getColor

/**
 * This is the public entry point, and the caller's modifier goes to the Scaffold rather than to
 * the list.
 */
@Composable
fun CarWashDetailContent(modifier: Modifier = Modifier, carWashItem: CarWashUiModel) {
    Scaffold(
        modifier = modifier
    ) {
        Content(
            modifier = Modifier
                .fillMaxSize()
                .padding(it)
                .padding(20.dp),
            carWashItem = carWashItem
        )
    }
}

@Composable
private fun Content(modifier: Modifier = Modifier, carWashItem: CarWashUiModel) {
    // Read here during composition because the click lambda below runs outside composition and
    // cannot read composition locals.
    val context = LocalContext.current
    LazyColumn(
        modifier = modifier
    ) {
        item {
            Row(
                modifier = Modifier,
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // The weight gives the title all width left after the distance text, so a long
                // title wraps instead of pushing the distance off the row.
                Text(
                    modifier = Modifier.weight(1f),
                    text = carWashItem.titleText,
                    style = LocalTypography.current.contentSemiBold,
                    color = carWashItem.titleColor.getColor()
                )

                // Forces left-to-right so the distance text keeps its own order even inside a
                // right-to-left layout; a null distance renders as an empty string.
                CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
                    Text(
                        modifier = Modifier
                            .padding(16.dp),
                        text = carWashItem.distanceText ?: "",
                        style = LocalTypography.current.contentSmall,
                        color = carWashItem.distanceColor.getColor()
                    )
                }

            }
        }
        item {
            NetworkImage(
                imageModifier = Modifier
                    .fillMaxWidth()
                    .height(240.dp)
                    .padding(top = 8.dp)
                    .clip(RoundedCornerShape(12.dp)),
                url = carWashItem.carWashImage,
                contentScale = ContentScale.Crop,
            )
        }
        // Only entries that are CarWashDetailUiModel are listed, and any others are dropped
        // silently. Their ids act as lazy-list keys, so two entries sharing an id make the list
        // throw.
        items(carWashItem.details.filterIsInstance<CarWashDetailUiModel>(), key = { it.id }) { carWashDetails ->
            Row {
                NetworkImage(
                    modifier = Modifier.size(20.dp),
                    url = carWashDetails.icon
                )
                Text(
                    text = buildAnnotatedString {
                        // The key and its trailing colon share the key colour, and the value
                        // follows in its own colour within the same text.
                        withStyle(SpanStyle(color = carWashDetails.keyColor.getColor())) {
                            append(carWashDetails.keyTitle)
                            append(": ")
                        }
                        withStyle(SpanStyle(color = carWashDetails.valueColor.getColor())) {
                            // Shown when the value has not been registered.
                            append(carWashDetails.valueTitle ?: "ثبت نشده")
                        }
                    },
                    modifier = Modifier.clickable {
                        // Runs on each tap; the clip holds the raw valueTitle, not the placeholder
                        // that is displayed when the value is null.
                        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                        clipboard.setPrimaryClip(ClipData.newPlainText(carWashDetails.keyTitle, carWashDetails.valueTitle))
                    },
                    style = LocalTypography.current.contentVerySmall
                )
            }
        }
    }
}
