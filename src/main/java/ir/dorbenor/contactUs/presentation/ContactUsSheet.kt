/*
 * Shows ContactUsSheetViewModel's contact info inside a bottom sheet whose visibility belongs to
 * the caller. The caller passes isVisible, and both the outside tap and the header's close button
 * call onVisibilityChange(false). The body follows uiState.info. On Success, each string value of
 * the returned map is listed. If the map also holds a "phone" string, a button opens the dialer
 * with that number filled in; ACTION_DIAL does not place the call itself. On Error, a retry button
 * runs ContactUsSheetViewModelFetchContactUsInfo in the sheet's scope. Every other state shows a
 * loader.
 */
package ir.dorbenor.contactUs.presentation

import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material.icons.rounded.Call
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
 * The drawer's contact-us sheet: the server's contact lines, a button that dials the phone number,
 * and a retry when the load fails. onVisibilityChange(false) closes it.
 */
@Composable
fun BoxScope.ContactUsSheet(
    isVisible: Boolean,
    onVisibilityChange: (Boolean) -> Unit,
    viewModel: ContactUsSheetViewModel = hiltViewModel(),
) {
    // Kept as a State object and read through state.value inside the sheet.
    val state = viewModel.uiState.collectAsState()
    // Runs the retry's suspend fetch. The scope is cancelled when the sheet leaves composition.
    val scope = rememberCoroutineScope()
    // Needed to start the dialer activity.
    val context = LocalContext.current
    BottomSheetTemplate(isVisible = isVisible, onOutsidePressed = { onVisibilityChange(false) }) {
        CustomBottomSheetHeader(title = "تماس با ما", onDismissDialog = { onVisibilityChange(false) })
        Column(
            modifier = Modifier.fillMaxWidth().padding(LocalDimensions.current.paddingLarge),
            verticalArrangement = Arrangement.spacedBy(LocalDimensions.current.paddingSmall),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Success<*> matches whatever type the state carries, and the cast below reads that
            // value as a map.
            when (val info = state.value.info) {
                is UiState.Success<*> -> {
                    // Keys and values are read untyped, so each one is checked by type where it is
                    // used.
                    val values = info.value as Map<*, *>
                    // Only String values are shown, in the map's own order, and the phone string
                    // is listed here too. For example, a map with one string and one number gives
                    // a single text line.
                    values.values.filterIsInstance<String>().forEach { RTLText(text = it, modifier = Modifier.fillMaxWidth()) }
                    (values["phone"] as? String)?.let { phone ->
                        CustomFillButton(
                            text = "تماس با پشتیبانی",
                            onClick = { context.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phone"))) },
                            modifier = Modifier.fillMaxWidth(),
                            icon = { Icon(Icons.Rounded.Call, contentDescription = null, tint = LocalColors.current.iWhite) },
                        )
                    }
                }

                is UiState.Error -> CustomTextButton(
                    text = "تلاش مجدد",
                    onClick = { scope.launch { ContactUsSheetViewModelFetchContactUsInfo(viewModel)() } },
                    icon = { Icon(Icons.Filled.Refresh, contentDescription = null, tint = LocalColors.current.iErrorColor) },
                    color = LocalColors.current.iErrorColor,
                )

                else -> CustomLoading(isLoading = true)
            }
        }
    }
}
