/*
 * Shows the referral sheet, driven by the view model's uiState. It renders one of three states:
 * the loaded content with a share button, a retry button after an error, or a loader for anything
 * else. Both buttons launch suspend helpers in a scope bound to the composition. Visibility stays
 * with the caller, and every close goes through onVisibilityChange(false).
 */
package ir.dorbenor.introductionToFriends.presentation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import ir.dorbenor.core.domain.UiState
import ir.dorbenor.core.presentation.widget.CustomLoading
import ir.dorbenor.core.presentation.widget.RTLText
import ir.dorbenor.core.presentation.widget.bottomSheet.BottomSheetTemplate
import ir.dorbenor.core.presentation.widget.bottomSheet.CustomBottomSheetHeader
import ir.dorbenor.core.presentation.widget.button.CustomFillButton
import ir.dorbenor.core.presentation.widget.button.CustomTextButton
import ir.dorbenor.core.theme.LocalColors
import ir.dorbenor.core.theme.LocalDimensions
import kotlinx.coroutines.launch

/**
 * The drawer's introduce-to-friends sheet: the referral text and code, and a button that shares
 * them; a retry when the load fails. onVisibilityChange(false) closes it.
 */
@Composable
fun BoxScope.IntroductionToFriendsSheet(
    isVisible: Boolean,
    onVisibilityChange: (Boolean) -> Unit,
    viewModel: IntroductionToFriendsViewModel = hiltViewModel(),
) {
    val state = viewModel.uiState.collectAsState()
    // Tied to this composable: coroutines started for share or retry are cancelled when the sheet
    // leaves the composition.
    val scope = rememberCoroutineScope()
    // Captured here because sharing needs the context inside the coroutine, where composition
    // locals can't be read.
    val context = LocalContext.current
    BottomSheetTemplate(isVisible = isVisible, onOutsidePressed = { onVisibilityChange(false) }) {
        Column(
            modifier = Modifier.fillMaxWidth().padding(LocalDimensions.current.paddingLarge),
            verticalArrangement = Arrangement.spacedBy(LocalDimensions.current.paddingMedium),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Bound once so the smart cast to Success or Error holds inside each branch; any other
            // state, loading included, shows the loader.
            when (val data = state.value.data) {
                is UiState.Success -> {
                    // Only the loaded branch has a header with a close. During loading or after an
                    // error, the sheet closes only by an outside tap.
                    CustomBottomSheetHeader(title = data.value.title, onDismissDialog = { onVisibilityChange(false) })
                    RTLText(text = data.value.description, modifier = Modifier.fillMaxWidth())
                    RTLText(text = data.value.referralCode, color = LocalColors.current.iBlue)
                    CustomFillButton(
                        text = "اشتراک گذاری",
                        onClick = { scope.launch { shareText(viewModel, context) } },
                        modifier = Modifier.fillMaxWidth(),
                    )
                }

                is UiState.Error -> CustomTextButton(
                    text = "تلاش مجدد",
                    onClick = { scope.launch { fetchData(viewModel) } },
                    icon = { Icon(Icons.Filled.Refresh, contentDescription = null, tint = LocalColors.current.iErrorColor) },
                    color = LocalColors.current.iErrorColor,
                )

                else -> CustomLoading(isLoading = true)
            }
        }
    }
}
