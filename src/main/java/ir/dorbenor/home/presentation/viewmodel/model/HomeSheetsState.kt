/*
 * Immutable flags for which home sheets and dialogs are visible, plus markers for a dialog shown
 * once, a permission prompt and a logged scroll; state changes go through copy.
 */
package ir.dorbenor.home.presentation.viewmodel.model

/**
 * No defaults, so all thirteen flags must be given when constructing.
 */
data class HomeSheetsState(
    val isLicenseCharacterSheetVisible: Boolean,
    val isAddUpdateCarSheetVisible: Boolean,
    val isFreewayAutoPayHintDialogVisible: Boolean,
    val isTehranAutoPayHintDialogVisible: Boolean,
    val isDeleteLastCarWarningDialogVisible: Boolean,
    val isInsufficientWalletBalanceForAutoPayDialogVisible: Boolean,
    val isRateStoreDialogVisible: Boolean,
    val isEnableAutoPayDialogVisible: Boolean,
    val isChargeWalletDialogAfterEnablingAutoPayVisible: Boolean,
    val isWalletDialogShownOnce: Boolean,
    val isPostNotificationPermissionShown: Boolean,
    val isCarDebtsShortCutScrollLogged: Boolean,
    val userHasSeenEnableAutoPayDialog: Boolean,
)
