package ir.dorbenor.core.presentation.util

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import kotlinx.coroutines.flow.StateFlow
import java.text.DecimalFormat

/** Clickable without a ripple indication. */
fun Modifier.noRippleClickable(onClick: () -> Unit): Modifier = composed {
    clickable(remember { MutableInteractionSource() }, indication = null, onClick = onClick)
}

/** A dashed border: dashes and gaps of gapWidth along the shape, strokeWidth thick. */
fun Modifier.dashedBorder(
    strokeWidth: Dp,
    borderColor: Brush,
    cornersRadius: Dp,
    gapWidth: Dp,
    shape: Shape = RoundedCornerShape(cornersRadius)
): Modifier = composed { DashedBorderModifierFactory(shape, strokeWidth, gapWidth, gapWidth, borderColor)(this) }

/** A whole number with thousands separators, "1250000" as "1,250,000"; other text stays as it is. */
fun String.withThousands(): String = toLongOrNull()?.let { DecimalFormat("#,###").format(it) } ?: this

/** Calls onBack on a system back press while enabled. */
@Composable
fun BackHandler(enabled: Boolean = true, onBack: () -> Unit) =
    androidx.activity.compose.BackHandler(enabled, onBack)

/** A transparent status bar, with light icons when showLightStatusText is set. */
@Composable
fun ConfigStatusBar(showLightStatusText: Boolean = false) {
    val systemUiController = rememberSystemUiController()
    SideEffect {
        systemUiController.setStatusBarColor(Color.Transparent, darkIcons = !showLightStatusText)
    }
}

/** The flow's value as state, collected only while the lifecycle is at least started. */
@Composable
fun <T> rememberStateWithLifecycle(stateFlow: StateFlow<T>): State<T> = stateFlow.collectAsStateWithLifecycle()
