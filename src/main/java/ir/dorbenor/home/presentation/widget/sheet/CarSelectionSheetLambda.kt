package ir.dorbenor.home.presentation.widget.sheet

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import ir.dorbenor.core.presentation.widget.RTLText
import ir.dorbenor.core.theme.LocalTypography
import ir.dorbenor.mycarapp.R

/**
 * Lambdas of the car selection sheet that capture nothing.
 */
object CarSelectionSheetLambda {

    /** Title item shown above the list of plates. */
    @JvmField
    val plateTitleItem: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.height(24.dp))
        RTLText(
            text = "پلاک خود را انتخاب کنید",
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 20.dp),
            style = LocalTypography.current.licenseCharacter.copy(textAlign = TextAlign.Right),
        )
        Spacer(modifier = Modifier.height(16.dp))
    }

    /** Transition spec for animated Dp values. */
    @JvmField
    val dpTransitionSpec: @Composable Transition.Segment<*>.() -> FiniteAnimationSpec<Dp> = {
        tween(durationMillis = 500)
    }

    /** Transition spec for animated colors. */
    @JvmField
    val colorTransitionSpec: @Composable Transition.Segment<*>.() -> FiniteAnimationSpec<Color> = {
        tween(durationMillis = 500)
    }

    /** Plus icon inside the outlined "add" button. */
    @JvmField
    val addIcon: @Composable RowScope.() -> Unit = {
        Image(
            painter = painterResource(R.drawable.ic_plus_green),
            contentDescription = "add icon",
            modifier = Modifier.requiredSize(16.dp),
        )
    }

    /** Vertical gap between list items. */
    @JvmField
    val itemSpacer: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.height(16.dp))
    }
}
