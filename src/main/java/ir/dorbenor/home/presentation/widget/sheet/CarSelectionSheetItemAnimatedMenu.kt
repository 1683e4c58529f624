/*
 * Renders an animated menu for a car item in a sheet. A more-options icon opens it by widening a
 * transparent surface from one icon width to three, while the delete and edit icons spring in from
 * zero scale and opacity. One local state drives a single transition. The width and each icon's
 * scale and opacity are all derived from that transition, each with its own spring, so the parts
 * settle at different times. The caller steers the menu through initialState and learns of
 * more-icon taps through onMore; delete and edit taps run their callbacks and flip only the local
 * state.
 */
package ir.dorbenor.home.presentation.widget.sheet

import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.animateDp
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.updateTransition
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.layout.requiredWidth
import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Delete
import androidx.compose.material.icons.rounded.Edit
import androidx.compose.material.icons.rounded.MoreVert
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import ir.dorbenor.core.theme.LocalColors

@Composable
internal fun CarSelectionSheetItemAnimatedMenu(
    onMore: (CarSelectionSheetItemMenuState) -> Unit,
    onDelete: () -> Unit,
    onEdit: () -> Unit,
    initialState: CarSelectionSheetItemMenuState = CarSelectionSheetItemMenuState.Collapsed
) {
    // Each icon's touch box and the unit for the menu width; after the 12dp padding on each side,
    // the drawn glyph is 24dp.
    val iconSize: Dp = 48.dp
    // Starts Collapsed whatever initialState is, and the effect below then moves it to
    // initialState after the first composition, so an Expanded initialState animates open rather
    // than appearing open.
    var state by remember { mutableStateOf(CarSelectionSheetItemMenuState.Collapsed) }
    val transition = updateTransition(targetState = state)
    // Keyed on initialState, so it reruns only when the caller passes a different value; passing
    // the same value again does not undo a state changed locally by a tap.
    LaunchedEffect(initialState) { state = initialState }
    // Collapsed is 48dp, room for the more icon alone; Expanded is 144dp, room for all three
    // icons. The low-bouncy spring at stiffness 80 lets the width overshoot a little before
    // settling.
    val transitionWidth by transition.animateDp(
        transitionSpec = { spring(dampingRatio = Spring.DampingRatioLowBouncy, stiffness = 80f) },
        label = "width"
    ) { sign ->
        when (sign) {
            CarSelectionSheetItemMenuState.Collapsed -> iconSize
            CarSelectionSheetItemMenuState.Expanded -> iconSize * 3
        }
    }
    // Scale of the delete icon. With stiffness 40 here against 1500 for its opacity, the icon
    // turns opaque almost at once while still growing, and the medium-bouncy spring carries the
    // scale briefly past 1.
    val iconFirstSize by transition.animateFloat(
        transitionSpec = { spring(dampingRatio = Spring.DampingRatioMediumBouncy, stiffness = 40f) },
        label = "firstIconScale",
    ) { sign ->
        when (sign) {
            CarSelectionSheetItemMenuState.Collapsed -> 0f
            CarSelectionSheetItemMenuState.Expanded -> 1f
        }
    }
    val iconOpacityFirst by transition.animateFloat(
        transitionSpec = { spring(dampingRatio = Spring.DampingRatioMediumBouncy, stiffness = 1500f) },
        label = "firstIconSize"
    ) { sign ->
        when (sign) {
            CarSelectionSheetItemMenuState.Collapsed -> 0f
            CarSelectionSheetItemMenuState.Expanded -> 1f
        }
    }
    // Scale of the edit icon. Its stiffness of 20 is half the delete icon's 40, so the edit icon
    // grows in more slowly and the two icons appear staggered.
    val iconSecondSize by transition.animateFloat(
        transitionSpec = { spring(dampingRatio = Spring.DampingRatioMediumBouncy, stiffness = 20f) },
        label = "secondIconScale",
    ) { sign ->
        when (sign) {
            CarSelectionSheetItemMenuState.Collapsed -> 0f
            CarSelectionSheetItemMenuState.Expanded -> 1f
        }
    }
    // Opacity of the edit icon; stiffness 200 fades it in more gradually than the delete icon's
    // 1500.
    val iconOpacitySecond by transition.animateFloat(
        transitionSpec = { spring(dampingRatio = Spring.DampingRatioMediumBouncy, stiffness = 200f) },
        label = "secondIconSize"
    ) { sign ->
        when (sign) {
            CarSelectionSheetItemMenuState.Collapsed -> 0f
            CarSelectionSheetItemMenuState.Expanded -> 1f
        }
    }
    // requiredWidth imposes the animated width whatever room the parent offers, and the
    // transparent color leaves only the icons visible.
    Surface(
        modifier = Modifier
            .fillMaxHeight()
            .requiredWidth(transitionWidth),
        color = Color.Transparent
    ) {
        Row(
            horizontalArrangement = Arrangement.SpaceAround,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // zIndex 1 draws this icon above its siblings. clickable sits after requiredSize and
            // before padding, so the whole 48dp box takes taps; composed lets remember build the
            // interaction source inside the modifier, and a null indication drops the ripple.
            Icon(
                imageVector = Icons.Rounded.MoreVert,
                contentDescription = null,
                modifier = Modifier
                    .zIndex(1f)
                    .requiredSize(iconSize)
                    .composed {
                        clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null
                        ) {
                            // Reports the opposite of the current state. The menu follows if the
                            // caller feeds that back through initialState, or at once if
                            // initialState already holds that value.
                            val next = if (state == CarSelectionSheetItemMenuState.Collapsed)
                                CarSelectionSheetItemMenuState.Expanded
                            else CarSelectionSheetItemMenuState.Collapsed
                            onMore(next)
                            // Example: initialState is Expanded and a delete tap has set state to
                            // Collapsed. A tap here gives next Expanded and calls
                            // onMore(Expanded); the key is unchanged so the effect does not rerun,
                            // and this line reopens the menu.
                            if (next == initialState) state = next
                        }
                    }
                    .padding(12.dp),
                tint = LocalColors.current.iGreyLight
            )
            Icon(
                imageVector = Icons.Rounded.Delete,
                contentDescription = null,
                modifier = Modifier
                    .requiredSize(iconSize)
                    .composed {
                        clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null
                        ) {
                            // Runs onDelete, then flips only the local state; onMore is not
                            // called, so initialState can still hold the old value afterwards.
                            onDelete()
                            state = if (state == CarSelectionSheetItemMenuState.Collapsed)
                                CarSelectionSheetItemMenuState.Expanded
                            else CarSelectionSheetItemMenuState.Collapsed
                        }
                    }
                    .padding(12.dp)
                    .graphicsLayer {
                        // Applied last, so only the drawn glyph is faded and scaled; at Collapsed
                        // both values are 0 and the icon is invisible.
                        alpha = iconOpacityFirst
                        scaleX = iconFirstSize
                        scaleY = iconFirstSize
                    },
                tint = LocalColors.current.iErrorColor
            )
            Icon(
                imageVector = Icons.Rounded.Edit,
                contentDescription = null,
                modifier = Modifier
                    .requiredSize(iconSize)
                    .composed {
                        clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null
                        ) {
                            // Same order as the delete icon: the callback runs, then the local
                            // state flips without onMore.
                            onEdit()
                            state = if (state == CarSelectionSheetItemMenuState.Collapsed)
                                CarSelectionSheetItemMenuState.Expanded
                            else CarSelectionSheetItemMenuState.Collapsed
                        }
                    }
                    .padding(12.dp)
                    .graphicsLayer {
                        alpha = iconOpacitySecond
                        scaleX = iconSecondSize
                        scaleY = iconSecondSize
                    },
                tint = LocalColors.current.iBlue
            )
        }
    }
}
