/*
 * Shows an about-us bottom sheet whose body follows the `info` state exposed by
 * `AboutUsViewModel`. Each emission of `uiState` recomposes the sheet, and a `when` picks what to
 * draw: an error retry button, a loading spinner, the loaded text with an action overlay, or
 * nothing. The caller owns visibility: it passes `isVisible`, and it gets `onVisibilityChange`
 * from both an outside press and the header's dismiss. In the loaded state, the overlay's measured
 * height feeds back as the text's bottom padding. The two overlay buttons open the loaded terms
 * and privacy URLs through `encodeUrlAndNavigateToWebView` with the given `navController`.
 */
package ir.dorbenor.aboutUs.presentation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeightIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowForward
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import ir.dorbenor.core.domain.UiState
import ir.dorbenor.core.presentation.widget.CustomLoading
import ir.dorbenor.core.presentation.widget.RTLText
import ir.dorbenor.core.presentation.widget.bottomSheet.BottomSheetTemplate
import ir.dorbenor.core.presentation.widget.bottomSheet.CustomBottomSheetHeader
import ir.dorbenor.core.presentation.widget.button.CustomFillButton
import ir.dorbenor.core.presentation.widget.button.CustomOutlinedButton
import ir.dorbenor.core.presentation.widget.button.CustomTextButton
import ir.dorbenor.app.presentation.encodeUrlAndNavigateToWebView
import ir.dorbenor.core.theme.LocalColors
import ir.dorbenor.core.theme.LocalDimensions

/**
 * The `BoxScope` receiver means this can only be called inside a `Box`. `onVisibilityChange` takes
 * no argument, so the caller must work out the new visibility itself. The view model comes from
 * Hilt by default.
 */
@Composable
fun BoxScope.AboutUsSheet(
    isVisible: Boolean = false,
    onVisibilityChange: () -> Unit,
    model: AboutUsViewModel = hiltViewModel(),
    navController: NavController,
) {
    BottomSheetTemplate(
        isVisible = isVisible,
        onOutsidePressed = onVisibilityChange
    ) {
        // `requiredHeightIn` holds the column between 250 and 550 dp even when the parent allows
        // less. `wrapContentHeight` lets it settle anywhere inside that range based on its
        // content.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .requiredHeightIn(min = 250.dp, max = 550.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            CustomBottomSheetHeader(
                title = "درباره ما", onDismissDialog = onVisibilityChange
            )
            // The click lambdas below read `state.value` again when a click happens, so they act
            // on the latest info rather than on the value from composition.
            val state = model.uiState.collectAsState()
            when (state.value.info) {
                is UiState.Error -> {
                    Box(
                        modifier = Modifier.fillMaxSize(),
                        contentAlignment = Alignment.Center
                    ) {
                        // Retry only calls `fetchAboutUsInfo`. Any change on screen comes back
                        // through a new `uiState` emission.
                        CustomTextButton(
                            onClick = { model.fetchAboutUsInfo() },
                            text = "تلاش مجدد",
                            icon = {
                                Icon(
                                    imageVector = Icons.Default.ArrowForward,
                                    contentDescription = null,
                                    tint = LocalColors.current.iErrorColor
                                )
                            },
                            color = LocalColors.current.iErrorColor,
                        )
                    }
                }

                is UiState.Loading -> {
                    Box(
                        modifier = Modifier.fillMaxSize(),
                        contentAlignment = Alignment.Center
                    ) {
                        CustomLoading(isLoading = true)
                    }
                }

                is UiState.Success -> {
                    Box(
                        modifier = Modifier.fillMaxSize(),
                        contentAlignment = Alignment.TopStart
                    ) {

                        // Bottom padding is the measured height of the column that is overlaid at
                        // the bottom of this Box, so the end of the text can scroll up from under it.
                        val density = LocalDensity.current
                        // This starts at 0.dp, so the first frame has no bottom padding until
                        // `onSizeChanged` reports. It is remembered only while the Success branch
                        // stays composed.
                        var overlayHeight by remember { mutableStateOf(0.dp) }
                        // This requires Success to carry a non-null value, because `!!` throws
                        // otherwise. `verticalScroll` comes before `padding`, so the padding is
                        // part of the scrolled content and moves with it.
                        RTLText(
                            text = state.value.info.value!!.aboutUs,
                            modifier = Modifier
                                .fillMaxSize()
                                .verticalScroll(rememberScrollState())
                                .padding(
                                    start = LocalDimensions.current.paddingLarge,
                                    top = LocalDimensions.current.paddingLarge,
                                    end = LocalDimensions.current.paddingLarge,
                                    bottom = overlayHeight
                                )
                        )
                        Column(
                            modifier = Modifier
                                .align(Alignment.BottomCenter)
                                .onSizeChanged { overlayHeight = with(density) { it.height.toDp() } },
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start
                        ) {
                            // The color is read here in composition because `LocalColors.current`
                            // cannot be read inside the draw lambdas below.
                            val iWhite = LocalColors.current.iWhite
                            Row(
                                modifier = Modifier.fillMaxWidth(),
                                horizontalArrangement = Arrangement.Start,
                                verticalAlignment = Alignment.Top
                            ) {
                                // The version label is a fixed string and does not come from the
                                // loaded info.
                                RTLText(
                                    text = "ورژن اپلیکیشن:  4.1.5",
                                    modifier = Modifier.fillMaxWidth(),
                                    textAlign = TextAlign.Center
                                )
                            }
                            val padding = LocalDimensions.current.paddingLarge
                            // `drawWithCache` is placed before `padding`, so the draw area
                            // includes the padding. The line therefore sits at the bottom edge of
                            // the padded box.
                            CustomFillButton(
                                modifier = Modifier
                                    .drawWithCache {
                                        onDrawWithContent {
                                            // The content is drawn first, so the divider is
                                            // painted on top of it.
                                            drawContent()
                                            // The stroke width is 1.dp in pixels. For example, at
                                            // density 3.0 it is 3f.
                                            drawLine(
                                                color = iWhite,
                                                start = Offset(x = 0f, y = size.height),
                                                end = Offset(x = size.width, y = size.height),
                                                strokeWidth = 1.dp.toPx()
                                            )
                                        }
                                    }
                                    .padding(
                                        start = padding,
                                        top = padding,
                                        end = padding,
                                        bottom = padding
                                    ),
                                text = "قوانین و مقررات",
                                onClick = {
                                    state.value.info.value?.let {
                                        // Opens the terms link in the app's web view. It navigates
                                        // only when the loaded info is non-null.
                                        encodeUrlAndNavigateToWebView(it.termsUrl, navController)
                                    }
                                }
                            )
                            // This has no top padding because the button above already ends with a
                            // bottom padding, so the gap between them is one padding wide.
                            CustomOutlinedButton(
                                modifier = Modifier
                                    .drawWithCache {
                                        onDrawWithContent {
                                            drawContent()
                                            drawLine(
                                                color = iWhite,
                                                start = Offset(x = 0f, y = size.height),
                                                end = Offset(x = size.width, y = size.height),
                                                strokeWidth = 1.dp.toPx()
                                            )
                                        }
                                    }
                                    .padding(
                                        start = padding,
                                        end = padding,
                                        bottom = padding
                                    ),
                                onClick = {
                                    state.value.info.value?.let {
                                        // This navigates only when info is non-null, and it uses
                                        // the privacy policy URL rather than the terms URL.
                                        encodeUrlAndNavigateToWebView(it.privacyPolicy, navController)
                                    }
                                },
                                text = "سیاست نامه حریم خصوصی"
                            )
                        }
                    }
                }

                // Empty draws nothing under the header, but the column still takes at least 250
                // dp.
                UiState.Empty -> {}
            }
        }
    }
}
