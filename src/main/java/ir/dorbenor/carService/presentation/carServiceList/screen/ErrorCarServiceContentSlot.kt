/*
 * Wraps ErrorCarServiceContent as a composable slot fixed to one error message and an optional
 * retry callback, so it can be passed wherever a parameterless composable lambda is expected.
 */
package ir.dorbenor.carService.presentation.carServiceList.screen

import androidx.compose.runtime.Composable
import coil.size.ErrorCarServiceContent

private class ErrorCarServiceContentSlot(
    private val errorMessage: String,
    private val tryAgainOnClick: ((Any?) -> Unit)?,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        ErrorCarServiceContent(
            errorMessage = errorMessage,
            tryAgainOnClick = tryAgainOnClick
        )
    }
}
