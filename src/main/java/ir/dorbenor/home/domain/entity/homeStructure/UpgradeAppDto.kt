package ir.dorbenor.home.domain.entity.homeStructure

import ir.dorbenor.core.data.model.DataToDomainMapper
import com.squareup.moshi.JsonClass
import ir.dorbenor.core.data.model.ui.ServerButton
import ir.dorbenor.core.data.model.ui.ServerText

@JsonClass(generateAdapter = true)
data class UpgradeAppDto(
    val iconUrl : String,
    val title : ServerText,
    val updateButton: ServerButton
) : DataToDomainMapper<UpgradeAppUiModel> {
    /**
     * Only title and updateButton are converted, and iconUrl passes through unchanged.
     */
    override fun asDomain(): UpgradeAppUiModel {
        return UpgradeAppUiModel(
            iconUrl = iconUrl,
            title = title.asDomain(),
            updateButton = updateButton.asDomain()
        )
    }


}
