package ir.dorbenor.carwash.presentation.component

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import b.CalendarComposables

internal class TitleBoxInvoker(val title: String, val description: String) : @Composable () -> Unit {
    @Composable
    override operator fun invoke() {
        // Passes the current composer and an empty array for extra arguments.
        CalendarComposables.invokeComposable(title, description, currentComposer, emptyArray<Any>())
    }
}
