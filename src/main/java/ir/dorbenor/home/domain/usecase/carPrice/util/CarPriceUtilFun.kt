/*
 * Converts between the editable car price form, Car entities and reminder request bodies, and
 * builds the rows shown in picker sheets. convertCarDataToForm fills the form, getItemFromForm
 * reads the current choice for a picker type, and convertFormToCarBody turns the edited form back
 * into a Car. providePickerSheetList turns typed source lists into CarPriceItemModel rows.
 * getSelectedBrandSearchInfo finds a brand by rebuilding the row id that providePickerSheetList
 * builds, so the two id formats must stay the same.
 */
package ir.dorbenor.home.domain.usecase.carPrice.util

import ir.dorbenor.core.domain.UiState
import ir.dorbenor.core.domain.entity.car.Car
import ir.dorbenor.home.domain.entity.carPrice.carBrand.CarPriceBrandSearchResponseCarType
import ir.dorbenor.home.domain.entity.carPrice.carBrand.CarPriceBrandSearchResponseItem
import ir.dorbenor.home.domain.entity.carPrice.constant.CarColorPair
import ir.dorbenor.home.domain.entity.carPrice.constant.ChangedPiecePair
import ir.dorbenor.home.domain.entity.carPrice.constant.ColoredPiecePair
import ir.dorbenor.home.domain.entity.carPrice.constant.ReminderOptionPair
import ir.dorbenor.home.domain.entity.carPrice.priceInquiry.CarPriceInquiryUiModel
import ir.dorbenor.home.domain.entity.carPrice.reminder.CarPriceReminderBody
import ir.dorbenor.home.domain.entity.carPrice.state.CarPriceData
import ir.dorbenor.home.domain.entity.carPrice.state.CarPriceFormModel
import ir.dorbenor.home.domain.entity.carPrice.state.CarPriceItemModel
import ir.dorbenor.home.domain.entity.carPrice.state.PickerType

object CarPriceUtilFun {

    fun convertCarDataToForm(
        carPriceData: CarPriceData,
        car: Car?,
        inquiry: CarPriceInquiryUiModel?,
        license: String,
    ): CarPriceFormModel {
        // A car or inquiry passed by the caller takes precedence; the stored carInfo value or
        // priceInquiryInfo is used only when the argument is null.
        val currentCarInfo = car ?: carPriceData.carInfo.value as Car?
        val currentDescription = inquiry ?: carPriceData.priceInquiryInfo

        // Model and type labels come from the inquiry's car, while ids come from the car. Model
        // never gets an id here, build year uses one value for both id and label, and the piece
        // and color fields keep only ids. A missing car or kilometer gives the text "0".
        return CarPriceFormModel(
            license = license,
            model = CarPriceItemModel(id = null, label = currentDescription?.car?.model),
            type = CarPriceItemModel(id = currentCarInfo?.carTypeId, label = currentDescription?.car?.type),
            buildYear = CarPriceItemModel(id = currentCarInfo?.buildYear, label = currentCarInfo?.buildYear),
            coloredPiece = CarPriceItemModel(id = currentCarInfo?.bodyStatus, label = null),
            changedPiece = CarPriceItemModel(id = currentCarInfo?.replacedParts, label = null),
            color = CarPriceItemModel(id = currentCarInfo?.color, label = null),
            kilometer = (currentCarInfo?.kilometer ?: 0).toString(),
            nationalCode = currentCarInfo?.nationalCode.orEmpty(),
            vinNumber = currentCarInfo?.vin.orEmpty()
        )
    }

    /**
     * Type id and build year id decide the shape of the result. If both are null, only identity
     * fields are kept: a blank national code with an empty VIN yields null, while a VIN alone
     * yields a Car with license, VIN and the blank national code.
     */
    fun convertFormToCarBody(form: CarPriceFormModel, licence: String, remindEvery: String? = null): Car? {
        return if (form.type.id==null && form.buildYear.id==null){
            if (form.nationalCode.isBlank() && form.vinNumber.isBlank()) {
                null
            } else {
                Car(
                    license = licence,
                    nationalCode = form.nationalCode,
                    vin = form.vinNumber
                )
            }
        }else {
            // A full body is built once type or year is set. Kilometer text that is not an
            // integer, such as "12a" or "", becomes 0, and remindEvery is carried only in this
            // branch.
            Car(
                license = licence,
                carTypeId = form.type.id,
                buildYear = form.buildYear.id,
                color = form.color.id,
                kilometer = form.kilometer.toIntOrNull() ?: 0,
                replacedParts = form.changedPiece.id,
                bodyStatus = form.coloredPiece.id,
                nationalCode = form.nationalCode,
                vin = form.vinNumber,
                remindEvery = remindEvery
            )
        }
    }

    /**
     * Copies the car's fields straight into the reminder body, with bodyStatus sent as
     * bodyConditions; a null car leaves every field except license null.
     */
    fun convertReminderDataToBody(
        currentCarInfo: Car?,
        license: String
    ): CarPriceReminderBody {
        // The build year goes into buildYear.
        return CarPriceReminderBody(
            license = license,
            carTypeId = currentCarInfo?.carTypeId,
            buildYear = currentCarInfo?.buildYear,
            color = currentCarInfo?.color,
            kilometer = currentCarInfo?.kilometer,
            bodyConditions = currentCarInfo?.bodyStatus,
            replacedParts = currentCarInfo?.replacedParts,
            remindEvery = currentCarInfo?.remindEvery
        )
    }

    /**
     * Turns any source list into picker rows by checking each element's runtime type; the result
     * is always UiState.Success.
     */
    fun <T> providePickerSheetList(list: List<T>): UiState<List<CarPriceItemModel>> {
        return if (list.isEmpty()) {
            UiState.Success(emptyList<CarPriceItemModel>())
        } else {
            val sheetList = ArrayList<CarPriceItemModel>(list.size)
            list.forEach { item ->
                when (item) {
                    is CarPriceBrandSearchResponseItem -> {
                        // Brand items build their id and key from the model English name and brand
                        // id joined with no separator, so name "X" with id 12 gives "X12";
                        // getSelectedBrandSearchInfo matches against this exact string.
                        sheetList.add(
                            CarPriceItemModel(
                                id = "${item.modelEnglishName}${item.carBrandId}",
                                uniqueKey = "${item.modelEnglishName}${item.carBrandId}",
                                label = item.modelName,
                            )
                        )
                    }

                    is Int -> {
                        // Plain integers such as years use their decimal text for id, key and
                        // label.
                        sheetList.add(
                            CarPriceItemModel(
                                id = item.toString(),
                                uniqueKey = item.toString(),
                                label = item.toString()
                            )
                        )
                    }

                    is CarPriceBrandSearchResponseCarType -> {
                        // Here id and uniqueKey differ: the id is carTypeId, while the uniqueKey is carId.
                        sheetList.add(
                            CarPriceItemModel(
                                id = item.carTypeId.toString(),
                                uniqueKey = item.carId.toString(),
                                label = item.carTypeName
                            )
                        )
                    }

                    is ColoredPiecePair -> {
                        // The constant pair types all map value to id and key, and label to label.
                        sheetList.add(
                            CarPriceItemModel(
                                id = item.value,
                                uniqueKey = item.value,
                                label = item.label
                            )
                        )
                    }

                    is ChangedPiecePair -> {
                        sheetList.add(
                            CarPriceItemModel(
                                id = item.value,
                                uniqueKey = item.value,
                                label = item.label
                            )
                        )
                    }

                    is CarColorPair -> {
                        sheetList.add(
                            CarPriceItemModel(
                                id = item.value,
                                uniqueKey = item.value,
                                label = item.label
                            )
                        )
                    }

                    is ReminderOptionPair -> {
                        sheetList.add(
                            CarPriceItemModel(
                                id = item.value,
                                uniqueKey = item.value,
                                label = item.label
                            )
                        )
                    }

                    else -> sheetList.add(
                        CarPriceItemModel()
                    )
                }
            }
            // Each input element adds exactly one row, and unknown types add a default
            // CarPriceItemModel, so rows keep the input order and count.
            UiState.Success(sheetList)
        }
    }

    fun getItemFromForm(form: CarPriceFormModel, pickerType: PickerType): CarPriceItemModel? {
        return when (pickerType) {
            is PickerType.CarModel -> form.model
            is PickerType.CarType -> form.type
            is PickerType.CarYear -> form.buildYear
            is PickerType.CarColoredPiece -> form.coloredPiece
            is PickerType.CarChangedPiece -> form.changedPiece
            is PickerType.CarColor -> form.color
        }
    }

    /**
     * Gives null when originalList is null or nothing matches, and the first hit if two items
     * rebuild the same id.
     */
    fun getSelectedBrandSearchInfo(picker: PickerType.CarModel, item: CarPriceItemModel): CarPriceBrandSearchResponseItem? {
        return picker.originalList?.find {
            "${it.modelEnglishName}${it.carBrandId}" == item.id
        }
    }

    fun getSelectedReminderSheetItem(list: UiState<List<CarPriceItemModel>>): CarPriceItemModel? {
        // Returns the first row flagged isSelected; any state other than Success, or no selected
        // row, gives null.
        return if (list is UiState.Success) {
            list.value.find { it.isSelected }
        } else {
            null
        }
    }
}
