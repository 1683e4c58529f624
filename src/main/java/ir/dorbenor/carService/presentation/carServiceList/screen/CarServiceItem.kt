/*
 * Renders one service record as a card: license, service date and mileage on top, an optional
 * reminder row, a divider, then chips for the selected services and a one-line description. Dates
 * are shown only after passing through the caller's convertGregorianToPersianDate. Tapping the
 * card or any chip calls onItemClicked with this same model, so the caller learns which record was
 * chosen but not which chip. ServiceItems lays out the chips in a wrapping row aligned to the end
 * edge.
 */
package ir.dorbenor.carService.presentation.carServiceList.screen

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.ChipDefaults
import androidx.compose.material.Chip
import androidx.compose.material.Divider
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import com.google.accompanist.flowlayout.FlowRow
import com.google.accompanist.flowlayout.MainAxisAlignment
import ir.dorbenor.carService.data.model.CarServiceModel
import ir.dorbenor.core.presentation.UiConstant
import ir.dorbenor.core.presentation.model.LicenseSize
import ir.dorbenor.core.presentation.model.LicenseStyle
import ir.dorbenor.core.presentation.widget.LicenseComponent
import ir.dorbenor.core.presentation.widget.RTLText
import ir.dorbenor.core.theme.AppTheme
import ir.dorbenor.core.theme.LocalColors
import ir.dorbenor.core.theme.LocalDimensions
import ir.dorbenor.core.theme.LocalTypography

/**
 * Holds no state of its own: everything shown comes from carServiceModel, and both date conversion
 * and click handling are left to the caller's lambdas.
 */
@Composable
fun CarServiceItem(
    carServiceModel: CarServiceModel,
    onItemClicked: (CarServiceModel) -> Unit,
    convertGregorianToPersianDate: (String) -> String
) {
    val shape = RoundedCornerShape(UiConstant.BorderRadiusMedium)
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = LocalDimensions.current.paddingSmall)
            // Click without ripple indication
            .composed {
                // remember keeps one interaction source across recompositions. The composed block
                // is needed because remember may only be called inside a composition, which a
                // plain Modifier chain is not.
                val interactionSource = remember { MutableInteractionSource() }
                Modifier.clickable(
                    interactionSource = interactionSource,
                    indication = null,
                    onClick = { onItemClicked(carServiceModel) }
                )
            },
        backgroundColor = LocalColors.current.iWhite,
        shape = shape,
        elevation = 8.dp
    ) {
        Column(
            verticalArrangement = Arrangement.SpaceEvenly,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Row(
                modifier = Modifier.padding(
                    start = AppTheme.dimensions.paddingLarge,
                    top = AppTheme.dimensions.paddingLarge,
                    end = AppTheme.dimensions.paddingLarge,
                    bottom = AppTheme.dimensions.paddingExtraSmall
                ),
                horizontalArrangement = Arrangement.SpaceEvenly,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The license is optional. When it is null, the date column (weight 1) is the only
                // weighted child and takes the whole row. When it is present, the 1.3 : 1 weights
                // split the row about 57% to 43% (1.3/2.3 and 1/2.3).
                carServiceModel.license?.let { license ->
                    LicenseComponent(
                        modifier = Modifier.weight(1.3f),
                        license = license,
                        size = LicenseSize.Small,
                        style = LicenseStyle.Minimal
                    )
                }
                Column(
                    modifier = Modifier.weight(1f),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.End
                ) {
                    // servicedAt is force-unwrapped, so a model without it throws a
                    // NullPointerException during composition. Callers may only pass records whose
                    // servicedAt is set.
                    RTLText(
                        text = convertGregorianToPersianDate(carServiceModel.servicedAt!!),
                        style = AppTheme.typography.contentSmall.copy(
                            color = AppTheme.colors.iBlack
                        )
                    )
                    Row(
                        modifier = Modifier.padding(top = 8.dp),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top,
                    ) {

                        // A missing mileage is shown as "0" rather than hiding the row, so the
                        // "KM" label beside it always has a number.
                        RTLText(
                            text = carServiceModel.mileage?.toString() ?: "0",
                            modifier = Modifier.padding(end = 4.dp),
                            textAlign = TextAlign.Left,
                            style = AppTheme.typography.contentSmall.copy(
                                color = AppTheme.colors.iGreyDark
                            )
                        )
                        RTLText(
                            text = "KM", textAlign = TextAlign.Left,
                            style = AppTheme.typography.contentSmall.copy(
                                color = AppTheme.colors.iGreyDark
                            )
                        )
                    }

                }
            }
            // Forcing right-to-left here makes Arrangement.Start put the label at the right edge
            // with the date to its left, whatever the device's layout direction is.
            CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
                // The whole reminder row is left out when remindAt is null. The date goes through
                // the same converter as servicedAt.
                carServiceModel.remindAt?.let { remindAt ->
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(
                                horizontal = LocalDimensions.current.paddingLarge,
                                vertical = LocalDimensions.current.paddingSmall
                            ),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        // A fixed label, ending in a colon and a space, placed before the
                        // converted reminder date.
                        RTLText(
                            text = "\u0632\u0645\u0627\u0646 \u06cc\u0627\u062f\u0622\u0648\u0631\u06cc \u0633\u0631\u0648\u06cc\u0633 \u0634\u0645\u0627 : ",
                            style = LocalTypography.current.contentSmall.copy(color = LocalColors.current.iGreyDark)
                        )
                        RTLText(
                            text = convertGregorianToPersianDate(remindAt),
                            style = LocalTypography.current.contentSmall.copy(color = LocalColors.current.iGreyDark)
                        )
                    }
                }
            }
            Divider(
                color = LocalColors.current.iGreyLightest,
                thickness = 1.dp,
            )
            Column(
                modifier = Modifier.padding(
                    horizontal = LocalDimensions.current.paddingLarge,
                    vertical = LocalDimensions.current.paddingSmall
                ),
                verticalArrangement = Arrangement.SpaceEvenly,
                horizontalAlignment = Alignment.End
            ) {
                // The chips reuse onItemClicked for this model, so tapping a chip acts the same as
                // tapping the card.
                ServiceItems(
                    carServiceModel.selectedServices,
                    { onItemClicked(carServiceModel) }
                )
                // isNullOrEmpty skips both null and empty descriptions. The ?: fallback below only
                // satisfies the nullable type.
                if (!carServiceModel.description.isNullOrEmpty()) {
                    // With maxLines 1 and Ellipsis, a long description is cut to a single line
                    // that ends in an ellipsis.
                    RTLText(
                        modifier = Modifier
                            .padding(top = LocalDimensions.current.paddingLarge)
                            .fillMaxWidth(),
                        text = carServiceModel.description ?: "",
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = LocalTypography.current.contentSmall.copy(color = LocalColors.current.iGreyDark)
                    )
                }
            }
        }
    }
}

/**
 * The opt-in is required because the Material Chip used here is marked experimental.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun ServiceItems(list: List<String>, onclick: () -> Unit) {
    // FlowRow moves chips onto a new line when they no longer fit the width. End alignment packs
    // each line against the end edge, with 4 dp between chips.
    FlowRow(
        modifier = Modifier.fillMaxWidth(),
        mainAxisAlignment = MainAxisAlignment.End,
        mainAxisSpacing = 4.dp
    ) {
        // An empty list renders an empty FlowRow, and duplicate strings produce duplicate chips.
        list.forEach {
            // Every chip receives the same onclick, so a click does not tell the caller which
            // service the chip shows.
            Chip(
                onClick = onclick,
                colors = ChipDefaults.chipColors(backgroundColor = LocalColors.current.iBlueLightest),
                content = {
                    RTLText(
                        text = it,
                        modifier = Modifier.serviceItemChipClickable()
                    )
                }
            )
        }
    }

}
