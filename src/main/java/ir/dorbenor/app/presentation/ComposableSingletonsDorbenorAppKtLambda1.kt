package ir.dorbenor.app.presentation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import ir.dorbenor.fakegoogleplay.presentation.screen.FakeGooglePlayScreen

/**
 * Navigation destination content that ignores its back stack entry and always shows
 * FakeGooglePlayScreen.
 */
internal val ComposableSingletonsDorbenorAppKtLambda1:
    @Composable
    AnimatedContentScope.(NavBackStackEntry) -> Unit = { FakeGooglePlayScreen() }
