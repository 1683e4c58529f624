package ir.dorbenor.core.domain.entity.car

import com.squareup.moshi.JsonClass
import ir.dorbenor.core.data.model.Domain
import ir.dorbenor.core.presentation.model.car.CarDebtUiModel

/**
 * Moshi uses the generated CarDebtJsonAdapter, which requires all three fields as non-null
 * strings.
 */
@JsonClass(generateAdapter = true)
data class CarDebt(
    val type: String,
    val title: String,
    val logo: String
) : Domain<CarDebtUiModel> {

    /**
     * Copies the three fields one to one into the UI model, without any change.
     */
    override fun asDomain(): CarDebtUiModel {
        return CarDebtUiModel(
            type = type,
            title = title,
            logo = logo
        )
    }
}
