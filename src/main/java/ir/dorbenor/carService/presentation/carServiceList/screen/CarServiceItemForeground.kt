/*
 * Draws the visible face of one car-service list entry in a forced right-to-left layout. It shows
 * a header with the service date, the mileage, an optional reminder date and an optional one-line
 * description, plus a tap icon that toggles between expand and collapse, then a divider and the
 * selected services. The composable keeps no expansion state of its own. The caller passes
 * isItemExpanded, receives the model through onItemExpand or onItemCollapse, and must flip the
 * flag itself before the other icon appears. Both dates go through the caller-supplied converter
 * before they are shown.
 */
package ir.dorbenor.carService.presentation.carServiceList.screen

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import ir.dorbenor.carService.data.model.CarServiceModel
import ir.dorbenor.mycarapp.R

/**
 * carServiceModel.servicedAt must be non-null, because it is read with a non-null assertion and a
 * null value throws during composition. The converter is called for servicedAt and for remindAt
 * when present, on every recomposition, with the raw string from the model.
 */
@Composable
fun CarServiceItemForeground(
    carServiceModel: CarServiceModel,
    isItemExpanded: Boolean,
    convertGregorianToPersianDate: (String) -> String,
    onItemExpand: (CarServiceModel) -> Unit,
    onItemCollapse: (CarServiceModel) -> Unit,
) {
    // Everything inside is laid out right to left, so start means the right edge. The start
    // padding of 20.dp lands on the right, Arrangement.Start packs the rows from the right, and
    // the toggle icon that follows the details column sits to its left.
    CompositionLocalProvider(
        LocalLayoutDirection provides LayoutDirection.Rtl,
    ) {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.SpaceEvenly,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The header row holds the details column and then one of the two toggle icons. Only
            // its top, start and bottom are padded, so the icon supplies its own end padding.
            Row(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .padding(top = 20.dp, start = 20.dp, bottom = 12.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                // The details column is weighted 3f so it takes the row width not claimed by the
                // icon. Its height wraps around however many optional rows are present.
                Column(
                    modifier =
                        Modifier
                            .weight(3f)
                            .wrapContentHeight(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    Row(
                        modifier =
                            Modifier
                                .fillMaxWidth()
                                .height(22.dp),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top,
                    ) {
                        Image(
                            painter = painterResource(id = R.drawable.ic_calendar),
                            contentDescription = "more",
                            modifier =
                                Modifier
                                    .size(15.dp)
                                    .align(Alignment.CenterVertically),
                        )
                        Spacer(Modifier.width(12.dp))
                        // The converted service date is shown in default RTLText style, unlike the
                        // grey contentSmall style the other rows use.
                        RTLText(text = convertGregorianToPersianDate(carServiceModel.servicedAt!!))
                    }

                    // requiredHeight keeps the gap at exactly 8.dp even when the parent's
                    // constraints would shrink it.
                    Spacer(
                        Modifier.requiredHeight(8.dp),
                    )

                    Row(
                        modifier =
                            Modifier
                                .fillMaxWidth()
                                .height(24.dp),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top,
                    ) {
                        Image(
                            painter = painterResource(id = R.drawable.ic_location),
                            contentDescription = "more",
                            modifier =
                                Modifier
                                    .size(15.dp)
                                    .align(Alignment.CenterVertically),
                        )
                        Spacer(Modifier.width(12.dp))
                        // A null mileage is displayed as "0" rather than hiding the row, so this
                        // row always appears. The number and the fixed unit label are separate
                        // texts. The 4.dp end padding, which sits on the left in RTL, separates
                        // them, so 12500 renders as the number followed leftwards by the label.
                        RTLText(
                            text = carServiceModel.mileage?.toString() ?: "0",
                            style =
                                LocalTypography.current.contentSmall.copy(color = LocalColors.current.iGreyDark),
                            modifier = Modifier.padding(end = 4.dp),
                            textAlign = TextAlign.Left,
                        )
                        RTLText(
                            text = "کیلومتر",
                            style =
                                LocalTypography.current.contentSmall.copy(color = LocalColors.current.iGreyDark),
                            textAlign = TextAlign.Left,
                        )
                    }
                    // The reminder row and its spacer are both inside the let. When remindAt is
                    // null, neither the row nor the 8.dp gap is drawn.
                    carServiceModel.remindAt?.let {
                        Spacer(
                            Modifier.requiredHeight(8.dp),
                        )
                        Row(
                            modifier =
                                Modifier
                                    .fillMaxWidth()
                                    .height(22.dp),
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.Top,
                        ) {
                            Image(
                                painter = painterResource(id = R.drawable.ic_clock),
                                contentDescription = "more",
                                modifier =
                                    Modifier
                                        .size(15.dp)
                                        .align(Alignment.CenterVertically),
                            )
                            Spacer(Modifier.width(12.dp))
                            // The trailing space inside the label is the only separation from the
                            // converted reminder date next to it.
                            RTLText(
                                text = "زمان یادآوری ",
                                style =
                                    LocalTypography.current.contentSmall.copy(color = LocalColors.current.iGreyDark),
                            )
                            RTLText(
                                text = convertGregorianToPersianDate(it),
                                style =
                                    LocalTypography.current.contentSmall.copy(color = LocalColors.current.iGreyDark),
                            )
                        }
                    }

                    // The description row, like the reminder row, is skipped entirely with its
                    // spacer when description is null. Its text fills the remaining width and is
                    // cut to one line with an ellipsis so it fits the fixed 22.dp row height.
                    carServiceModel.description?.let {
                        Spacer(
                            Modifier.requiredHeight(8.dp),
                        )
                        Row(
                            modifier =
                                Modifier
                                    .fillMaxWidth()
                                    .height(22.dp),
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.Top,
                        ) {
                            Image(
                                painter = painterResource(id = R.drawable.ic_task_square),
                                contentDescription = "more",
                                modifier =
                                    Modifier
                                        .size(15.dp)
                                        .align(Alignment.CenterVertically),
                            )
                            Spacer(Modifier.width(12.dp))
                            RTLText(
                                text = it,
                                modifier = Modifier.fillMaxWidth(),
                                style =
                                    LocalTypography.current.contentSmall.copy(color = LocalColors.current.iGreyDark),
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 1,
                            )
                        }
                    }
                }
                // This block and the close icon block below use opposite conditions, so exactly
                // one toggle icon is visible for any value of isItemExpanded, and changing the
                // flag animates one out and the other in. Tapping here only reports the model
                // through onItemExpand; nothing changes on screen until the caller passes
                // isItemExpanded as true.
                AnimatedVisibility(visible = !isItemExpanded) {
                    Image(
                        painter = painterResource(id = R.drawable.ic_more),
                        contentDescription = "More Icon",
                        modifier =
                            Modifier
                                .weight(1f)
                                .align(Alignment.Top)
                                .padding(top = 8.dp, end = 16.dp)
                                .composed {
                                    // Building the clickable inside composed lets remember run per
                                    // use of the modifier, so each icon keeps one interaction
                                    // source across recompositions instead of getting a new one
                                    // each time.
                                    clickable(
                                        // just for remove ripple effect
                                        interactionSource = remember { MutableInteractionSource() },
                                        indication = null, // disable the indication
                                        onClick = { onItemExpand(carServiceModel) },
                                    )
                                },
                    )
                }

                // The close icon is shown only while expanded. Tapping it hands the model to
                // onItemCollapse, and the caller must then pass false to bring the expand icon
                // back.
                AnimatedVisibility(visible = isItemExpanded) {
                    Image(
                        painter = painterResource(id = R.drawable.ic_close_grey),
                        contentDescription = "close Icon",
                        modifier =
                            Modifier
                                .weight(1f)
                                .align(Alignment.Top)
                                .padding(top = 8.dp, end = 16.dp)
                                .composed {
                                    clickable(
                                        // just for remove ripple effect
                                        interactionSource = remember { MutableInteractionSource() },
                                        indication = null, // disable the indication
                                        onClick = { onItemCollapse(carServiceModel) },
                                    )
                                },
                    )
                }
            }
            // The divider always separates the header from the services section, even when
            // selectedServices is empty.
            Divider(color = LocalColors.current.iGreyLightest, thickness = 1.dp)
            // The services section is padded with theme dimensions rather than fixed dp values.
            // Alignment.End under RTL places its children against the left edge.
            Column(
                modifier =
                    Modifier
                        .padding(
                            horizontal = LocalDimensions.current.paddingLarge,
                            vertical = LocalDimensions.current.paddingSmall,
                        ),
                verticalArrangement = Arrangement.SpaceEvenly,
                horizontalAlignment = Alignment.End,
            ) {
                // The model's selectedServices list is passed unchanged to CarServiceItems, which
                // decides how each entry is drawn below the divider.
                CarServiceItems(carServiceModel.selectedServices)
            }
        }
    }
}
