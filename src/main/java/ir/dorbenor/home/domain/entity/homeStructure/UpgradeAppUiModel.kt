package ir.dorbenor.home.domain.entity.homeStructure

import ir.dorbenor.core.data.model.Domain
import ir.dorbenor.core.presentation.model.ui.ButtonUiModel
import ir.dorbenor.core.presentation.model.ui.TextUiModel

/**
 * All fields are non-null, matching UpgradeAppDto after asDomain.
 */
data class UpgradeAppUiModel(
    val iconUrl : String,
    val title : TextUiModel,
    val updateButton : ButtonUiModel,
) : Domain
