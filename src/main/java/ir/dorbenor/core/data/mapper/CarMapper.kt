package ir.dorbenor.core.data.mapper

import ir.dorbenor.core.domain.entity.car.Car
import ir.dorbenor.core.domain.entity.car.CarBody

/**
 * The add/update request body for a car: the same fields under the names the server takes.
 */
fun Car.mapFromEntity(): CarBody = CarBody(
    id = id,
    title = title,
    license = license,
    vin = vin,
    status = status,
    hasAutomaticFreewayPayment = automaticFreewayPayment,
    hasAutomaticTehranPayment = automaticTehranPayment,
    debts = debts,
    nationalCode = nationalCode,
    plateString = plateInfo?.plateString,
    carImage = carImage,
    buildYear = buildYear,
    carTypeId = carTypeId,
    bodyStatus = bodyStatus,
    replacedParts = replacedParts,
    kilometer = kilometer,
    color = color,
    remindEvery = remindEvery,
    model = model,
)
