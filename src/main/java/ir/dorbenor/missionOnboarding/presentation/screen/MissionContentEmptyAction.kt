/*
 * No-op zero-argument callback; invoking it does nothing and returns Unit.
 */
package ir.dorbenor.missionOnboarding.presentation.screen

internal object MissionContentEmptyAction : () -> Unit {
    override fun invoke() = Unit
}
