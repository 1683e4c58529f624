/*
 * Reads the UI state's navigation destination once per call and, if it is set, navigates there
 * with "Signup" as the second argument.
 */
package ir.dorbenor.onBoarding.authentication.presentation.screen

import androidx.compose.runtime.State
import ir.dorbenor.onBoarding.authentication.presentation.model.AuthenticationUiState

internal suspend fun AuthenticationScreenNavigationDestinationObserver(
    uiState: State<AuthenticationUiState>,
    onNavigateToScreenWithPopUpInclusive: (String, String) -> Unit
) {
  val navigationDestination = uiState.value.navigationDestination
  // Null and empty destinations both give no call, so either value can be used to mean no pending
  // navigation.
  if (navigationDestination != null && navigationDestination.isNotEmpty())
    onNavigateToScreenWithPopUpInclusive(navigationDestination, "Signup")
}
