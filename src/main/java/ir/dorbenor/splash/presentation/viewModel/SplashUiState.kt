/*
 * Holds the splash screen's state: where to navigate, which update dialog to show, the version
 * reply, and any startup error.
 */
package ir.dorbenor.splash.presentation.viewModel

import ir.dorbenor.core.presentation.screen.Screen
import ir.dorbenor.splash.domain.entity.VersionResponse

data class SplashUiState(
    val navigateDestination: Screen? = null,
    val showForceUpdateDialog: Boolean? = false,
    val showNeedsUpdateDialog: Boolean? = false,
    val versionResponse: VersionResponse? = null,
    val isMotionCompleted: Boolean? = null,
    val startUpError: Pair<*, *>? = null
)
