/*
 * Marks the pressed auto-pay setting as the only selected one on the current car and opens the
 * auto-pay hint dialog.
 */
package ir.dorbenor.home.presentation.viewmodel

import ir.dorbenor.home.domain.entity.carBox.CarBoxItemSetting

import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.update

internal fun HomeViewModel.onOpenAutoPayItemHint(item: CarBoxItemSetting) {
    // Settings are matched by key, so every setting sharing that key is selected. If the current
    // car has no settings list, currentCar becomes null, but the dialog flag is still set.
    val updatedItems = _mutableState.value.homeContentData.currentCar?.carSettings?.map {
        it.copy(
            isSelected = it.key == item.key,
        )
    }
    _mutableState.update {
        it.copy(
            homeContentData = it.homeContentData.copy(
                currentCar = updatedItems?.let { items ->
                    _mutableState.value.homeContentData.currentCar?.copy(
                        carSettings = items.toImmutableList(),
                    )
                },
                isAutoPayHintDialogVisible = true,
            ),
        )
    }
}
