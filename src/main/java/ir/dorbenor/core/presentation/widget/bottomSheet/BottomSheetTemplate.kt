/*
 * Draws a modal sheet inside a parent Box: a dimming scrim and a sliding panel, each with its own
 * AnimatedVisibility and both driven by isVisible. The caller owns that flag. Back presses and
 * scrim taps only call onOutsidePressed, so the sheet stays until the caller sets isVisible to
 * false.
 */
package ir.dorbenor.core.presentation.widget.bottomSheet

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ir.dorbenor.core.theme.LocalColors

/**
 * A bottom sheet over the enclosing box: while visible it dims the box, slides its content up
 * from the bottom, and calls onOutsidePressed on a tap outside the sheet or on back.
 */
@Composable
fun BoxScope.BottomSheetTemplate(
    isVisible: Boolean,
    onOutsidePressed: () -> Unit,
    modifier: Modifier = Modifier,
    borderRadius: Dp = 16.dp,
    backgroundColor: Color = LocalColors.current.iWhite,
    content: @Composable ColumnScope.() -> Unit
) {
    // The handler is enabled only while the sheet is visible, so a hidden sheet never takes the
    // back press from the screen.
    BackHandler(enabled = isVisible, onBack = onOutsidePressed)
    // The scrim fills the parent through matchParentSize, which is why this is a BoxScope
    // extension. Its click shows no ripple.
    AnimatedVisibility(visible = isVisible, modifier = Modifier.matchParentSize(), enter = fadeIn(), exit = fadeOut()) {
        Box(
            Modifier.fillMaxSize().background(Color.Black.copy(alpha = 0.4f)).clickable(
                remember { MutableInteractionSource() }, null, onClick = onOutsidePressed
            )
        )
    }
    // The panel is declared after the scrim, so it draws above it. slideInVertically { it } starts
    // the panel one full height below its place at the bottom.
    AnimatedVisibility(
        visible = isVisible,
        modifier = Modifier.align(Alignment.BottomCenter),
        enter = slideInVertically { it },
        exit = slideOutVertically { it }
    ) {
        // The empty clickable takes taps on the panel's own background, so they are not passed to
        // the scrim below and do not close the sheet.
        Column(
            modifier.fillMaxWidth()
                .clip(RoundedCornerShape(topStart = borderRadius, topEnd = borderRadius))
                .background(backgroundColor)
                .clickable(remember { MutableInteractionSource() }, null) {},
            content = content
        )
    }
}

/** The title row of a sheet with its close button. */
@Composable
fun BottomSheetHeader(title: String, onDismiss: () -> Unit) {
    CustomBottomSheetHeader(title = title, onDismissDialog = onDismiss)
}
