/*
 * Draws the market view screen: a paged image header with a fading overlay and a scalable logo,
 * above a logo, spacer and item list. Gesture handlers write into remembered float states, and
 * each recomposition derives the header's parallax shift, overlay alpha and lower column
 * visibility from them. A page change resets those values.
 */
package ir.dorbenor.marketView.presentation.component.widget

import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTransformGestures
import androidx.compose.foundation.gestures.detectVerticalDragGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import ir.dorbenor.marketView.presentation.viewModel.MarketViewContract
import kotlin.math.absoluteValue
import kotlinx.coroutines.flow.collectLatest

@Composable
fun MarketViewContent(
    state: MarketViewContract.State
) {
    // Page count is a function reference, so the pager reads the current item list size rather
    // than a value fixed at first composition.
    val pagerState: PagerState = rememberPagerState(pageCount = state.marketViewResponse.items::size)
    val imageHeight = remember {
        mutableStateOf(0f)
    }
    val imageScale = remember { mutableFloatStateOf(1f) }
    val imageOffset = remember { mutableFloatStateOf(0f) }
    // The header moves a tenth of the drag, e.g. an offset of 200 px shifts the pager 20 px.
    val parallaxOffset = imageOffset.floatValue * .1f
    // Alpha is the dragged fraction of header height minus 0.2, floored at 0. With height 400,
    // offset 200 gives 0.3 and offset 40 gives 0. A zero height yields 0 instead of dividing by
    // zero.
    val imageAlpha = if (imageHeight.value == 0f) 0f else ((imageOffset.floatValue / imageHeight.value).absoluteValue - .2f)
        .coerceAtLeast(0f)
    val logoTransformScale= remember{mutableFloatStateOf(1.5f)}
    val logoSizeInPx = remember{mutableFloatStateOf(0f)}

    // Keyed on pagerState. Each new current page resets zoom to 1.05 and offset to 0, so a new
    // page starts undragged.
    LaunchedEffect(pagerState) {
        snapshotFlow {
            pagerState.currentPage
        }.collectLatest {
            imageScale.floatValue = 1.05f
            imageOffset.floatValue = 0f
        }
    }
    Column(
        modifier = Modifier.fillMaxSize()
    ) {
        // The lambda stores its argument in imageHeight, which bounds the drag and scales the
        // alpha.
        Box(modifier = Modifier.height(160.dpToPx { imageHeight.value = it }
            .pxToDp())
        ) {
            HorizontalPager(
                state = pagerState,
                modifier = Modifier.graphicsLayer {
                    translationY = parallaxOffset
                }
            ) { index: Int ->
                val item = state.marketViewResponse.items.getOrNull(index)
                DorbenorImage(
                    model = item?.model,
                )
            }
            // The overlay's alpha follows imageAlpha, so the header fades toward the surface color
            // while dragged.
            Box(
                modifier = Modifier
                    .matchParentSize()
                    .background(
                        Theme.colors.neutral.shared.surfacePrimary.copy(
                            alpha = imageAlpha
                        )
                    )
            )
            // Both handlers return early while the pager sits between pages, so a drag or pinch
            // never acts during a horizontal swipe.
            Box(modifier = Modifier.matchParentSize()
                .pointerInput(pagerState) {
                    // Each drag adds to the offset, clamped to 0..imageHeight, so alpha tops out
                    // at 0.8. Releasing sets it back to 0.
                    detectVerticalDragGestures(
                        onVerticalDrag = { _, dragAmount ->
                            if (pagerState.currentPageOffsetFraction != 0f) return@detectVerticalDragGestures
                            imageOffset.floatValue = (imageOffset.floatValue + dragAmount)
                                .coerceIn(0f..imageHeight.value)
                            logoTransformScale.floatValue = (1.5f - .5f)
                                .coerceIn(1f..1.0f)
                        },
                        onDragEnd = {
                            imageOffset.floatValue = 0f

                        }
                    )
                }
                .pointerInput(pagerState) {
                    // A pinch multiplies zoom within 1..2. Logo scale is 1.5 times this event's
                    // factor, also kept within 1..2, e.g. 1.1 gives 1.65.
                    detectTransformGestures { _, _, targetScale, _ ->
                        if (pagerState.currentPageOffsetFraction != 0f) return@detectTransformGestures
                        imageScale.floatValue = (imageScale.floatValue * targetScale)
                            .coerceIn(1f..2f)
                        logoTransformScale.floatValue = (1.5f * targetScale)
                            .coerceIn(1f..2f)

                    }
                }

            )
            // Size is 40 dp converted with the current density and multiplied by
            // logoTransformScale, which starts at 1.5.
            SharedLogo(
                modifier = Modifier.
                align(Alignment.TopEnd)
                    .statusBarsPadding()
                    .padding(end = 16.dp, top = 24.dp)
                    .size(40.dpToPx { logoSizeInPx.floatValue = it }
                        .pxToDp(density = LocalDensity.current.density)* logoTransformScale.floatValue)
                    .background(
                        color = Theme.colors.neutral.shared.interactiveGhostPress,
                        shape = CircleShape
                    )
            )
        }
        // This column shows only while the offset is 0. It disappears during a drag and returns
        // once onDragEnd or a page change zeroes it.
        if (imageOffset.floatValue == 0f) {
            Column(
                modifier=Modifier.padding(top = 12.dp)
            ) {
                DorbenorImage(
                    model = state.marketViewResponse.dorbenorLogo?.model,
                )
                Spacer(
                    modifier=Modifier.height(16.dp)
                    .fillMaxWidth()
                )
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(Theme.colors.neutral.shared.surfacePrimaryTint)
                ){
                    ItemsLazyColumns(state)
                }
            }
        }
    }
}
