/*
 * Holds the car price form's inputs. Text fields default to empty strings, each choice field
 * defaults to a new CarPriceItemModel, and only model can be reassigned.
 */
package ir.dorbenor.home.domain.entity.carPrice.state

data class CarPriceFormModel(
    val license: String = "",
    var model: CarPriceItemModel = CarPriceItemModel(),
    val type: CarPriceItemModel = CarPriceItemModel(),
    val buildYear: CarPriceItemModel = CarPriceItemModel(),
    val coloredPiece: CarPriceItemModel = CarPriceItemModel(),
    val changedPiece: CarPriceItemModel = CarPriceItemModel(),
    val color: CarPriceItemModel = CarPriceItemModel(),
    val kilometer: String = "",
    val nationalCode: String = "",
    val vinNumber: String = ""

)
