/*
 * Shows or hides the home bottom navigation bar with a vertical spring animation. The class is
 * itself a composable function object: callers build it with a visibility flag, a NavController
 * and the screen list, then invoke it. The HomeBottomBarContent object built from the same
 * NavController and items is handed to AnimatedVisibility as its content.
 */
package ir.dorbenor.carService.presentation.homeScreen.component

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.spring
import androidx.compose.animation.expandVertically
import androidx.compose.animation.shrinkVertically
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.navigation.NavController
import ir.dorbenor.core.presentation.screen.Screen
import ir.dorbenor.home.presentation.widget.HomeBottomBarContent

/**
 * Car bottom bar animation final composable.
 *
 */
internal class CarHomeBottomBarContent(
    private val isVisible: Boolean,
    private val navController: NavController,
    private val items: List<Screen>,
) : @Composable () -> Unit {

    /**
     * Each call builds a new HomeBottomBarContent from the constructor values.
     */
    @Composable
    override fun invoke() {
        // Entering uses damping 0.75, so the bar overshoots a little before settling, while exit
        // uses damping 1.0 so it collapses without bounce; both run at stiffness 400 and are
        // anchored to the top edge.
        AnimatedVisibility(
            visible = isVisible,
            enter = expandVertically(
                animationSpec = spring(
                    dampingRatio = 0.75f,
                    stiffness = 400f
                ),
                expandFrom = Alignment.Top
            ),
            exit = shrinkVertically(
                animationSpec = spring(
                    dampingRatio = 1.0f,
                    stiffness = 400f
                ),
                shrinkTowards = Alignment.Top
            ),
            content = HomeBottomBarContent(
                navController = navController,
                items = items
            )
        )
    }
}
