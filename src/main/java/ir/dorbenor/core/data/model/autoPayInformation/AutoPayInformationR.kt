/*
 * Top-level auto-pay information made of three required dialog objects. They are read from the
 * keys auto_pay_not_enabled_dialog, hint_dialog and insufficient_balance_dialog, each into its own
 * model type.
 */
package ir.dorbenor.core.data.model.autoPayInformation

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AutoPayInformationR(
	@Json(name = "auto_pay_not_enabled_dialog") val autoPayNotEnabledDialogR: ir.dorbenor.core.data.model.autoPayInformation.AutoPayNotEnabledDialogR,
	@Json(name = "hint_dialog") val autoPayHintDialogR: ir.dorbenor.core.data.model.autoPayInformation.AutoPayHintDialogR,
	@Json(name = "insufficient_balance_dialog") val autoPayInsufficientBalanceDialogR: ir.dorbenor.core.data.model.autoPayInformation.AutoPayInsufficientBalanceDialogR
)
