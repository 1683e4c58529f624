/*
 * Holds one car debt entry made of three required strings and converts it to a CarDebtUiModel by
 * passing the same values in the same order.
 */
package ir.dorbenor.core.domain.entity.car

import com.squareup.moshi.JsonClass
import ir.dorbenor.core.data.model.DataToDomainMapper
import ir.dorbenor.core.presentation.model.car.CarDebtUiModel

@JsonClass(generateAdapter = true)
data class CarDebt(
    val type: String,
    val title: String,
    val logo: String
) : DataToDomainMapper<CarDebtUiModel> {

    override fun asDomain(): CarDebtUiModel {
        return CarDebtUiModel(
            type,
            title,
            logo
        )
    }
}
