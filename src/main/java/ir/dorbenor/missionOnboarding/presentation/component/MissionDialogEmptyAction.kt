/*
 * No-op zero-argument callback; invoking it does nothing and returns Unit.
 */
package ir.dorbenor.missionOnboarding.presentation.component

internal object MissionDialogEmptyAction : () -> Unit {
    override fun invoke() = Unit
}
