package ir.dorbenor.home.presentation.widget

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import ir.dorbenor.core.domain.UiState
import ir.dorbenor.core.theme.LocalColors

/**
 * The header band above the car plate card, imageHeight tall: a plain solid band in place of the
 * header art (no image is fetched); headerImageAndText is not read yet (nothing fills it).
 */
@Composable
fun HomeHeaderImage(headerImageAndText: UiState<*>, imageHeight: Dp) {
    Box(Modifier.fillMaxWidth().height(imageHeight).background(LocalColors.current.iGreenDark))
}
