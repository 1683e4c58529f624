package ir.dorbenor.carService.presentation.homeScreen.component

import androidx.compose.animation.core.MutableTransitionState
import ir.dorbenor.home.presentation.model.HomeHeaderState

/**
 * Sets the target state of the given [currentHeaderState] to the provided [headerState].
 * This triggers the animation in the transition.
 *
 * @param currentHeaderState The state holder for the current home header state.
 * @param headerState The new target state to which the header should animate.
 */
internal suspend fun setHeaderTargetState(
    currentHeaderState: MutableTransitionState<HomeHeaderState>,
    headerState: HomeHeaderState,
) {
    // Assignment only records the new target; a Transition observing this state animates on later
    // frames, so this returns before the animation finishes.
    currentHeaderState.targetState = headerState
}
