package ir.dorbenor.carwash.presentation.component

import ir.dorbenor.carwash.presentation.model.CarWashUiModel

/**
 * Builds a callback that passes only the item's id when classId is 1 and the whole item for any
 * other value.
 */
fun CarWashDetailBottomBar(onNavigationClicked: (Any?) -> Unit, carWashItem: CarWashUiModel, classId: Int): () -> Unit = {
    when (classId) {
        // This variant passes only the item's id instead of the whole item.
        1 -> onNavigationClicked(carWashItem.id)
        else -> onNavigationClicked(carWashItem)
    }
}
