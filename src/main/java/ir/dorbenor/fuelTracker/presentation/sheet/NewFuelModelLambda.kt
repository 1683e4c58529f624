/*
 * Builds a FuelModel from the sheet's current inputs, reading each state's value once at call
 * time. When editing, the id comes from currentFuelForEdit, and a new entry gets a null id.
 */
package ir.dorbenor.fuelTracker.presentation.sheet

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import ir.dorbenor.carService.presentation.calendar.domain.entity.CalendarDay
import ir.dorbenor.core.domain.entity.car.Car
import ir.dorbenor.fuelTracker.data.dataSource.model.FuelModel
import ir.dorbenor.fuelTracker.data.dataSource.model.FuelPriceModel

/**
 * A blank mileage or price becomes null, but a blank fuel amount becomes 0. For example, "", "40",
 * "" gives null, 40, null. Non-blank text must parse as Int, and currentLicense.id must be
 * non-null.
 */
fun NewFuelModelLambda(
    currentFuelForEdit: FuelModel?,
    currentLicense: Car,
    selectedFuelPriceModel: FuelPriceModel,
    selectedDate: CalendarDay?,
    mileageValue: MutableState<String>,
    totalFuelValue: MutableState<String>,
    totalPaymentPriceValue: State<String>,
): FuelModel =
    FuelModel(
        id = currentFuelForEdit?.id,
        carId = currentLicense.id!!,
        mileage = if (mileageValue.value.isBlank()) null else mileageValue.value.toInt(),
        fPricePerLiter = selectedFuelPriceModel.price,
        totalFuel = if (totalFuelValue.value.isBlank()) 0 else totalFuelValue.value.toInt(),
        fLicense = currentLicense.license,
        totalPrice = if (totalPaymentPriceValue.value.isBlank()) null else totalPaymentPriceValue.value.toInt(),
        day = selectedDate?.formattedDateSecondary,
    )
