/*
 * Pairs a CarData view of a car with its setting list and an optional name and description. The
 * companion turns CarBoxItemResponse lists into immutable CarBoxItem lists by converting core Car,
 * PlateInfo, Plate and CarDebt into CarData, CarBoxPlateData, CarBoxPlate and CarBoxDebt. mapCar
 * runs the conversion back to Car. The forward direction copies values and keeps nulls. The
 * backward direction replaces nulls with false, 0 or an empty string where it uses a fallback.
 */
package ir.dorbenor.home.domain.entity.carBox

import ir.dorbenor.core.domain.entity.car.Car
import ir.dorbenor.core.domain.entity.car.CarDebt
import ir.dorbenor.core.domain.entity.car.Plate
import ir.dorbenor.core.domain.entity.car.PlateInfo
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList

data class CarBoxItem(
    val carBoxData: CarData,
    val carSettings: ImmutableList<CarBoxItemSetting>,
    val description: String?,
    val name: String?,
) {
    companion object {
        /**
         * Keeps the input order, one item per response, and an empty list gives an empty list.
         */
        fun map(from: List<CarBoxItemResponse>): ImmutableList<CarBoxItem> {
            return buildList {
                from.forEach {
                    add(
                        CarBoxItem(
                            carBoxData = mapCarBoxData(it.carData),
                            carSettings = mapCarSettingsList(it.carSettings).toImmutableList(),
                            description = it.description,
                            name = it.name
                        )
                    )
                }
            }.toImmutableList()
        }

        /**
         * Copies each setting's enabled, helpText, key and name unchanged, in input order.
         */
        private fun mapCarSettingsList(from: List<CarBoxItemSettingResponse>): ImmutableList<CarBoxItemSetting> {
            return buildList {
                from.forEach {
                    add(
                        CarBoxItemSetting(
                            enabled = it.enabled,
                            helpText = it.helpText,
                            key = it.key,
                            name = it.name
                        )
                    )
                }
            }.toImmutableList()
        }

        internal fun mapCarBoxData(from: Car): CarData {
            // Copies each Car field to the matching CarData field. The exceptions are plateInfo,
            // which goes to car through mapCarBoxCar, and debts, where a null list stays null and
            // an empty list stays empty.
            return CarData(
                automaticFreewayPayment = from.automaticFreewayPayment,
                automaticPolicePenaltyInquiryPayment = from.automaticPolicePenaltyInquiryPayment,
                automaticTehranPayment = from.automaticTehranPayment,
                barcode = from.barcode,
                barcodeStatus = from.barcodeStatus,
                bodyStatus = from.bodyStatus,
                buildYear = from.buildYear,
                car = mapCarBoxCar(from.plateInfo),
                carImage = from.carImage,
                carTypeId = from.carTypeId,
                color = from.color,
                createdAt = from.createdAt,
                debts = mapCarBoxDebt(from.debts)?.toImmutableList(),
                id = from.id,
                kilometer = from.kilometer,
                license = from.license,
                nationalCode = from.nationalCode,
                ownerMobile = from.ownerMobile,
                replacedParts = from.replacedParts,
                status = from.status,
                title = from.title,
                vin = from.vin
            )
        }

        private fun mapCarBoxDebt(from: List<CarDebt>?): ImmutableList<CarBoxDebt>? {
            // A null list stays null, so callers can tell "no debt data" apart from an empty list.
            if (from == null) return null
            return buildList {
                from.forEach {
                    add(
                        CarBoxDebt(
                            logo = it.logo,
                            title = it.title,
                            type = it.type
                        )
                    )
                }
            }.toImmutableList()
        }

        /**
         * Each null logo, title or type becomes an empty string. For example, CarBoxDebt(null,
         * "Fine", null) gives CarDebt("", "Fine", ""). A null list still returns null.
         */
        private fun mapCarDebt(from: List<CarBoxDebt>?): List<CarDebt>? {
            if (from == null) return null
            return buildList {
                from.forEach {
                    add(
                        CarDebt(
                            logo = it.logo ?: "",
                            title = it.title ?: "",
                            type = it.type ?: ""
                        )
                    )
                }
            }
        }

        /**
         * A null CarBoxPlate gives a Plate with four null fields, not a null Plate.
         */
        private fun mapPlate(from: CarBoxPlate?): Plate {
            return Plate(
                char = from?.char,
                first = from?.first,
                last = from?.last,
                state = from?.state
            )
        }

        /**
         * Mirrors mapPlate in the other direction, so a null Plate gives a CarBoxPlate with four
         * null fields.
         */
        private fun mapCarBoxPlate(from: Plate?): CarBoxPlate {
            return CarBoxPlate(
                char = from?.char,
                first = from?.first,
                last = from?.last,
                state = from?.state
            )
        }

        /**
         * The car's PlateInfo ends up in CarData.car. A null PlateInfo still gives a
         * CarBoxPlateData, whose plate has all fields null.
         */
        private fun mapCarBoxCar(from: PlateInfo?): CarBoxPlateData {
            return CarBoxPlateData(
                license = from?.license,
                plate = mapCarBoxPlate(from = from?.plate),
                plateString = from?.plateString
            )
        }

        private fun mapPlateInfo(from: CarBoxPlateData?): PlateInfo {
            return PlateInfo(
                license = from?.license,
                plate = mapPlate(from = from?.plate),
                plateString = from?.plateString
            )
        }

        /**
         * Accepts a null CarData. In that case the three automatic flags become false, id becomes
         * 0, license becomes "", debts becomes null, and plateInfo is a PlateInfo with null parts.
         * Fields with no fallback pass null straight through.
         */
        fun mapCar(from: CarData?): Car {
            return Car(
                automaticFreewayPayment = from?.automaticFreewayPayment ?: false,
                automaticPolicePenaltyInquiryPayment = from?.automaticPolicePenaltyInquiryPayment
                    ?: false,
                automaticTehranPayment = from?.automaticTehranPayment ?: false,
                barcode = from?.barcode,
                barcodeStatus = from?.barcodeStatus,
                bodyStatus = from?.bodyStatus,
                buildYear = from?.buildYear,
                plateInfo = mapPlateInfo(from = from?.car),
                carImage = from?.carImage,
                carTypeId = from?.carTypeId,
                color = from?.color,
                createdAt = from?.createdAt,
                debts = mapCarDebt(from = from?.debts),
                id = from?.id ?: 0,
                kilometer = from?.kilometer,
                license = from?.license ?: "",
                nationalCode = from?.nationalCode,
                ownerMobile = from?.ownerMobile,
                replacedParts = from?.replacedParts,
                status = from?.status,
                title = from?.title,
                vin = from?.vin,
            )
        }

        /**
         * A single shared placeholder entry, recognised by its id CarData.AddNewItemId. It has an
         * empty license, no settings, no name and no description, and every other CarData field
         * takes its default.
         */
        val ADD_NEW_ITEM = CarBoxItem(
            carBoxData = CarData(
                id = CarData.AddNewItemId,
                license = "",
            ),
            carSettings = persistentListOf(),
            description = null,
            name = null,
        )
    }
}
