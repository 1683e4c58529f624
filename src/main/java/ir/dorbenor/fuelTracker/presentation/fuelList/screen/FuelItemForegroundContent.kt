/*
 * Renders the visible face of one fuel entry in a list: a left column of three icon-labelled lines
 * for submission time, mileage and fuel amount with unit price, an expand or collapse toggle on
 * the right, a divider, and a footer with the total paid. All data comes from a single FuelModel.
 * The caller owns the expansion state, passing isItemExpanded in and receiving the toggle
 * callbacks, so this composable keeps no state of its own.
 */
package ir.dorbenor.fuelTracker.presentation.fuelList.screen

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import ir.dorbenor.core.presentation.util.withThousands
import ir.dorbenor.core.presentation.widget.RTLText
import ir.dorbenor.core.theme.LocalTypography
import ir.dorbenor.fuelTracker.data.dataSource.model.FuelModel
import ir.dorbenor.mycarapp.R

/**
 * isItemExpanded chooses which of the two toggle composables is visible; onItemExpand and
 * onItemCollapse are only forwarded to them and never invoked here.
 */
@Composable
fun FuelItemForegroundContent(
    isItemExpanded: Boolean,
    currentFuelModel: FuelModel,
    onItemExpand: (Int) -> Unit,
    onItemCollapse: (Int) -> Unit
) {
    Column(Modifier.fillMaxSize(), verticalArrangement = Arrangement.Top) {

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 20.dp, top = 20.dp, bottom = 12.dp),
            verticalAlignment = Alignment.Top
        ) {

            // As the only weighted child, this column gets whatever width remains after the toggle
            // is measured. Its fixed 84dp height matches the rows inside exactly (22 + 8 + 24 + 8
            // + 22 = 84), so changing any row or spacer height means changing this value too.
            Column(
                modifier = Modifier
                    .weight(3f)
                    .height(84.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {


                Row(modifier = Modifier
                    .fillMaxWidth()
                    .height(22.dp), verticalAlignment = Alignment.Top) {

                    Image(
                        modifier = Modifier
                            .size(15.dp)
                            .align(Alignment.CenterVertically),
                        painter = painterResource(id = R.drawable.ic_clock),
                        contentDescription = "more",
                    )
                    Spacer(modifier = Modifier.width(12.dp))

                    // When the formatted submission time is null, the row still shows the clock
                    // icon and spacer but no text.
                    currentFuelModel.submittedAtPersianFormat
                        ?.let {
                            RTLText(
                                text = it,
                            )
                        }

                }
                Spacer(modifier = Modifier.requiredHeight(8.dp))


                Row(modifier = Modifier
                    .fillMaxWidth()
                    .height(24.dp), verticalAlignment = Alignment.Top) {
                    Image(
                        modifier = Modifier
                            .size(15.dp)
                            .align(Alignment.CenterVertically),
                        painter = painterResource(id = R.drawable.ic_chart),
                        contentDescription = "more",
                    )
                    Spacer(modifier = Modifier.width(12.dp))

                    // Mileage is printed as stored, followed by a unit label, with no thousands
                    // grouping, unlike the price on the next line.
                    RTLText(
                        text = "${currentFuelModel.mileage} کیلومتر",
                    )
                }


                Spacer(modifier = Modifier.requiredHeight(8.dp))

                Row(modifier = Modifier
                    .fillMaxWidth()
                    .height(22.dp), verticalAlignment = Alignment.Top) {

                    Image(
                        modifier = Modifier
                            .size(15.dp)
                            .align(Alignment.CenterVertically),
                        painter = painterResource(id = R.drawable.ic_gas_station),
                        contentDescription = "more",
                    )
                    Spacer(modifier = Modifier.width(12.dp))

                    // Liters and the per-liter price share one line; the price is converted to a
                    // string before withThousands is applied.
                    RTLText(
                        text = "${currentFuelModel.fuelLiter} لیتر . ${currentFuelModel.fuelLiterPrice.toString().withThousands()}",
                    )
                }


            }

            // Only one of the two toggles is shown, depending on the expanded state
            AnimatedVisibility(
                visible = isItemExpanded.not()
            ) {
                // While the item is not expanded, FuelItemExpandedContent is shown and receives
                // onItemExpand; the next block does the reverse. During the enter and exit
                // animations both toggles can be in composition at once.
                FuelItemExpandedContent(
                    currentFuelModel,
                    onItemExpand
                )
            }

            AnimatedVisibility(
                visible = isItemExpanded
            ) {
                FuelItemCollapsedContent(
                    currentFuelModel,
                    onItemCollapse
                )
            }
        }

        // A full-width 1dp line separates the details above from the price footer below.
        Divider(
            modifier = Modifier
                .height(1.dp)
                .fillMaxWidth()
        )

        // footer with the paid price
        Spacer(modifier = Modifier.requiredHeight(12.dp))
        // SpaceBetween pushes the label to one end and the amount to the other, inside the 20dp
        // horizontal padding.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(30.dp)
                .padding(horizontal = 20.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            RTLText(
                text = "قیمت پرداخت شده",
            )
            // The total uses the theme's title style, read from LocalTypography at composition
            // time, so it stands out from the default-styled label beside it.
            RTLText(
                text = currentFuelModel.fuelTotalPriceFormatted.toString(),
                style = LocalTypography.current.title
            )
        }
        // Bottom spacing closes the item; requiredHeight keeps these gaps fixed even when the
        // parent imposes tighter constraints.
        Spacer(modifier = Modifier.requiredHeight(20.dp))
    }
}
