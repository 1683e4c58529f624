package ir.dorbenor.home.presentation.viewmodel.model

import ir.dorbenor.home.domain.entity.carBox.CarBoxItem
import ir.dorbenor.home.domain.entity.homeStructure.UpgradeAppUiModel
import kotlinx.collections.immutable.ImmutableMap

/**
 * Items are keyed by car id; currentCar may be
 * null.
 */
data class HomeContentData(
    val upgradeAppData: UpgradeAppUiModel?,
    val homeContentItems: ImmutableMap<Int, HomeContentItem>,
    val currentCar: CarBoxItem?,
    val notificationsCount: String?,
    val carBoxLoading: Boolean,
    val carBoxError: Boolean,
    val generalLoading: Boolean,
    val isAutoPayHintDialogVisible: Boolean,
    val forcedCurrentPage: Int?,
)
