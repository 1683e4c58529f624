/*
 * Builds the Compose UI for one gas station's details from a GasStationUiModel. The list-scope
 * extension adds a single lazy item per call, and the private composable decides what that item
 * draws from its section number, so a caller wanting title, image and petrol line calls the
 * extension once per section. The scaffold-content function returns a lambda that applies the
 * scaffold's padding plus a fixed 20 dp inset and hands the station to Content.
 */
package ir.dorbenor.gasstation.presentation.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import ir.dorbenor.core.presentation.widget.network.NetworkImage
import ir.dorbenor.core.theme.LocalTypography
import ir.dorbenor.core.theme.getColor
import ir.dorbenor.gasstation.presentation.model.GasStationUiModel

/**
 * Adds a list item showing the given [section] of [gasStationItem]:
 * 0 is the title row, 1 the header image, anything else the petrol type line.
 */
internal fun LazyListScope.gasStationDetailContentItem(
    gasStationItem: GasStationUiModel,
    section: Int,
) {
    // No key is passed, so the item is identified only by its position among the other items in
    // the list.
    item {
        GasStationDetailContentItem(gasStationItem, section)
    }
}

/**
 * Scaffold content: lays out the station details inside the scaffold's padding.
 */
internal fun gasStationDetailScaffoldContent(
    gasStationItem: GasStationUiModel,
): @Composable (PaddingValues) -> Unit = { paddingValues ->
    Content(
        Modifier
            .fillMaxSize()
            .padding(paddingValues)
            .padding(20.dp),
        gasStationItem,
    )
}

@Composable
private fun GasStationDetailContentItem(
    gasStationItem: GasStationUiModel,
    section: Int,
) {
    // Any section other than 0 or 1, including negative numbers, falls through to the petrol type
    // line.
    when (section) {
        0 -> {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // Weight 1 makes the title take only the width left after the end content is
                // measured, so a long title wraps instead of pushing the end content out of the
                // row.
                Text(
                    modifier = Modifier.weight(1f),
                    text = gasStationItem.titleText,
                    color = gasStationItem.titleColor.getColor(),
                    style = LocalTypography.current.contentSemiBold
                )
                // Left-to-right is forced only for the end content, so its inner order stays the
                // same on right-to-left screens while the title keeps the ambient direction.
                CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
                    TitleEndContent(gasStationItem)
                }
            }
        }

        1 -> {
            // Padding comes before clip, so the 8 dp top gap is left outside the clipped area and
            // the rounded corners fall on the image itself.
            NetworkImage(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(200.dp)
                    .padding(top = 8.dp)
                    .clip(RoundedCornerShape(12.dp)),
                url = gasStationItem.headerImage
            )
        }

        else -> {
            // For example, with petrol type text A and probability text B, this renders "A: B",
            // with both parts in the same bold very-small style but in different colours.
            Text(
                text = buildAnnotatedString {
                    // The ": " separator is appended inside this span, so it takes the petrol type
                    // colour rather than the probability colour.
                    withStyle(SpanStyle(gasStationItem.petrolTypeColor.getColor())) {
                        append(gasStationItem.petrolTypeText)
                        append(": ")
                    }
                    withStyle(SpanStyle(gasStationItem.probabilityColor.getColor())) {
                        append(gasStationItem.probabilityText)
                    }
                },
                modifier = Modifier.padding(top = 8.dp),
                style = LocalTypography.current.contentVerySmall.copy(fontWeight = FontWeight.Bold),
            )
        }
    }
}
