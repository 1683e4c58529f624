/*
 * Draws a home-screen card of car services as a composable function object: invoke receives a
 * Composer and change flags, and classId decides what to do. With classId 0 it lays out a
 * fixed-height box holding a heading row with a clickable link, a horizontally scrolling row of
 * ServiceItemContent entries built from carServiceList, and a bordered clickable button. Any other
 * classId passes the same list and callbacks on to CarServiceListDataContent. The two callbacks
 * are only attached to click handlers, so they run on taps, never while composing.
 */
package ir.dorbenor.carService.presentation.homeScreen.component

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ripple.rememberRipple
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalWindowInfo
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import ir.dorbenor.core.theme.LocalColors
import ir.dorbenor.core.theme.LocalTypography

/**
 * Holds the arguments for one call; dirty is read only outside the classId 0 branch, where it is
 * passed on to CarServiceListDataContent.
 */
internal class CarServiceListDataContent1(
    private val classId: Int,
    private val carServiceList: List<ServiceDataItem>,
    private val onShowMoreClicked: () -> Unit,
    private val onRegisterServiceClicked: () -> Unit,
    private val dirty: Int
) :
    Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // These locals copy the properties, and the click lambdas and list builder below capture
        // these copies.
        val onRegisterServiceClicked = onRegisterServiceClicked
        val onShowMoreClicked = onShowMoreClicked
        val carServiceList = carServiceList
        val dirty = dirty
        // Only 0 is drawn inline; every other value, not just 1, falls into the else branch.
        when (classId)
        {
            0 -> {
                // The layout runs when the change flags masked with 11 are not 2, or when the
                // composer is not skipping; otherwise the else branch keeps what was emitted
                // before.
                if (changed and 11 != 2 || !composer.skipping) {
                    // The height is fixed at 320dp whatever the list size, and the content is not
                    // measured to size the box.
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(height = 320.dp),
                        contentAlignment = Alignment.TopStart,
                    ) {
                        //full size
                        Column(
                            modifier = Modifier
                                .fillMaxSize()
                                .padding(horizontal = 16.dp, vertical = 30.dp),
                            horizontalAlignment = Alignment.Start,
                            verticalArrangement = Arrangement.Top
                        ) {
                            // SpaceBetween pushes the heading and the link to opposite ends of a
                            // 22dp row.
                            Row(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .height(22.dp),
                                horizontalArrangement = Arrangement.SpaceBetween,
                                verticalAlignment = Alignment.Top
                            ) {
                                RTLText(
                                    text = "سرویس\u200cهای دوره\u200cای",
                                    style = LocalTypography.current.contentBold.copy(color = LocalColors.current.IBlack)
                                )

                                RTLText(
                                    text = "مشاهده همه",
                                    modifier = Modifier.composed {
                                        clickable(
                                            indication = rememberRipple(
                                                bounded = false,
                                                radius = 80.dp
                                            ),
                                            interactionSource = remember {
                                                MutableInteractionSource()
                                            },
                                            onClick = onShowMoreClicked
                                        )
                                    },
                                    style = LocalTypography.current.contentBold.copy(color = LocalColors.current.IGreenDark)
                                )
                            }

                            Spacer(modifier = Modifier.height(16.dp))

                            LazyRow(
                                modifier = Modifier.padding(vertical = 12.dp)
                            ) {
                                // Each entry uses fillParentMaxWidth, so one service spans the
                                // row's full width and the rest are reached by scrolling. Clip
                                // comes before background, so the white fill is rounded to 12dp.
                                // An empty list leaves the row blank while the heading and button
                                // still show.
                                items(carServiceList,) { data ->
                                    ServiceItemContent(
                                        data = data,
                                        modifier = Modifier
                                            .fillParentMaxWidth()
                                            .fillMaxSize()
                                            .clip(RoundedCornerShape(12.dp))
                                            .background(LocalColors.current.IWhite)
                                    )
                                }
                            }

                            Spacer(modifier = Modifier.height(16.dp))

                            // Layout is forced left-to-right for the button, so Arrangement.End
                            // places the loader and then the label together at the right edge.
                            CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
                                // clip precedes clickable, so the 120dp ripple is cut to the same
                                // 14dp rounded shape the border uses. The border gradient runs
                                // from IGreenDarker at the left to IGreenSemiLight at the right.
                                Column(
                                    modifier = Modifier
                                        .clip(RoundedCornerShape(14.dp))
                                        .fillMaxWidth()
                                        .clickable(
                                            onClick = onRegisterServiceClicked,
                                            indication = rememberRipple(
                                                radius = 120.dp,
                                            ),
                                            interactionSource = remember {
                                                MutableInteractionSource()
                                            }

                                        )
                                        .border(
                                            width = 1.dp,
                                            brush = Brush.horizontalGradient(
                                                colorStops = *arrayOf(
                                                    Pair(0f, LocalColors.current.IGreenDarker),
                                                    Pair(1f, LocalColors.current.IGreenSemiLight)
                                                ),
                                            ),
                                            shape = RoundedCornerShape(14.dp)
                                        ),
                                    verticalArrangement = Arrangement.Center,
                                    horizontalAlignment = Alignment.CenterHorizontally,
                                ) {
                                    Row(
                                        modifier = Modifier
                                            .fillMaxWidth()
                                            .padding(12.dp),
                                        verticalAlignment = Alignment.CenterVertically,
                                        horizontalArrangement = Arrangement.End
                                    ) {
                                        // maxWidth is the window's container width in pixels
                                        // converted to dp with the current density; for example,
                                        // 1080px at density 2.75 gives about 392.7dp, while the
                                        // loader itself is sized to 36dp.
                                        FullWidthLoader(
                                            maxWidth = with(LocalDensity.current) { LocalWindowInfo.current.containerSize.width.toDp() },
                                            modifier = Modifier.size(size = 36.dp),
                                            loaderColor = LocalColors.current.IGreenDark,
                                            backgroundColor = Color.Transparent,
                                            showBorder = true,
                                            sweepAngle = 270f,
                                            strokeWidth = 4.dp
                                        )

                                        RTLText(
                                            text = "ثبت سرویس جدید",
                                            style = LocalTypography.current.contentMedium.copy(color = LocalColors.current.IGreenDark),
                                            modifier = Modifier.padding(horizontal = 8.dp)
                                        )
                                    }
                                }
                            }
                        }
                    }
                } else {
                    // When nothing changed, the whole group is skipped and the earlier layout is
                    // reused.
                    composer.skipToGroupEnd()
                }

            }
            else -> {
                // dirty is passed with its lowest bit set through updateChangedFlags; for example,
                // dirty 6 becomes 7 before that call.
                CarServiceListDataContent(
                    carServiceList = carServiceList,
                    onShowMoreClicked = onShowMoreClicked,
                    onRegisterServiceClicked = onRegisterServiceClicked,
                    composer,
                    updateChangedFlags(dirty or 0x1)
                )
            }
        }
    }
}
