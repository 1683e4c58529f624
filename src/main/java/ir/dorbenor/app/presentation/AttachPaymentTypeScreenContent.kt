/*
 * Shows the payment type screen for a back stack entry. It passes the navigation callbacks
 * straight through and reads the screen's inputs from the entry's arguments as strings.
 */
package ir.dorbenor.app.presentation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

import ir.dorbenor.payment.presentation.screen.paymentType.PaymentTypeScreen

class AttachPaymentTypeScreenContent(
  private val onBack: () -> Unit,
  private val onNavigateToScreen: (String) -> Unit,
  private val onNavigateToScreenWithPopUp: (String, String) -> Unit,
  private val onNavigateToWebView: (packageName: String, link: String) -> Unit,
  private val onLaunchBrowser: (link: String) -> Unit,
) : @Composable ((NavBackStackEntry) -> Unit) {

  @Composable
  override fun invoke(entry: NavBackStackEntry) {
    PaymentTypeScreen(
      onBack = onBack,
      onNavigateToScreen = onNavigateToScreen,
      onNavigateToScreenWithPopUp = onNavigateToScreenWithPopUp,
      onNavigateToWebView = onNavigateToWebView,
      onLaunchBrowser = onLaunchBrowser,
      success = entry.arguments?.getString("success"),
      invoiceId = entry.arguments?.getString("invoiceId"),
      amount = entry.arguments?.getString("amount"),
      sourceType = entry.arguments?.getString("sourceType"),
      gateway = entry.arguments?.getString("gateway"),
      callback = entry.arguments?.getString("callback"),
    )
  }

}
