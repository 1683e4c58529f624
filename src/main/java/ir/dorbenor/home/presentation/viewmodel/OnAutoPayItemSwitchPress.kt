/*
 * Sends one auto-pay setting change for a car through the car-box use case while the general
 * loading indicator is shown, and refetches the car-box items only when the call succeeds and
 * returns true.
 */
package ir.dorbenor.home.presentation.viewmodel

import ir.dorbenor.core.domain.DataResult

internal suspend fun HomeViewModel.onAutoPayItemSwitchPress(
    carId: Int?,
    settingKey: String?,
    isCheck: Boolean,
) {
    // A null car id or key returns before loading is ever shown.
    val carXID = carId ?: return
    val key = settingKey ?: return
    setGeneralLoading(true)
    when (val result = carBoxUseCase.setAutoPayItemStatus(carUser = carXID, key = key, value = isCheck)) {
        is DataResult.Success -> {
            setGeneralLoading(false)
            if (result.value) {
                fetchCarBoxItems(false)
            }
        }

        is DataResult.Error -> {
            setGeneralLoading(false)
        }
    }
}

/** Auto-pay pays from the wallet: true when the profile's balance is known and not above zero. */
internal fun HomeViewModel.isWalletBalanceInsufficient(): Boolean =
    (profileRepository.profileFlow.value as? DataResult.Success)?.value?.let { it.balance <= 0 } == true
