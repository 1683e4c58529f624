/*
 * Wraps a one-argument callback so it can be stored and later run with no arguments; the argument
 * is a fixed value chosen by classId. The values include the coordinator's graphics layer scope,
 * screen event objects, route strings, booleans, picker sheet types and null. layerBlock takes
 * Any?, so nothing checks that the chosen value fits what the callback expects. Several ids give
 * the same value.
 */
package androidx.compose.ui.node

import ir.dorbenor.assist.presentation.viewmodel.CarAssistContract
import ir.dorbenor.carProfile.presentation.viewmodel.carProfile.CarProfileContract
import ir.dorbenor.carProfile.presentation.viewmodel.carProfileDetail.CarProfileDetailContract
import ir.dorbenor.carinformation.presentation.viewmodel.CarInformationContract
import ir.dorbenor.carinformation.presentation.viewmodel.CarPricePickerSheetType
import ir.dorbenor.carwash.presentation.viewmodel.CarWashDetailContract

internal class UpdateLayerParametersAction(
    private val classId: Int,
    private val layerBlock: (Any?) -> Unit
) : () -> Unit {

    override fun invoke() {
        // Any id outside 0 to 28, negatives included, falls through to else and sends
        // OnBackPressed instead of failing.
        when (classId) {
            0 -> layerBlock(
                NodeCoordinator.graphicsLayerScope
            )

            1 -> layerBlock(
                CarAssistContract.Event.UpdateMileage
            )

            // The {id} placeholder is passed as literal text, since no substitution happens here.
            2 -> layerBlock(
                "AddUpdateFuelScreen?id={id}"
            )

            // The escaped backslash becomes a single backslash at run time, giving
            // CarTransactionScreen?type=App\FuelTracker. Id 6 sends the same string.
            3 -> layerBlock(
                "CarTransactionScreen?type=" + "App\\FuelTracker"
            )

            4 -> layerBlock(
                "CarTransactionScreen?type=" + "App\\CarService"
            )

            5 -> layerBlock(
                CarProfileContract.Event.FetchInitialData(
                    true
                )
            )

            6 -> layerBlock(
                "CarTransactionScreen?type=" + "App\\FuelTracker"
            )

            // Ids 7, 14 and 16 all send true, and ids 8, 15 and 17 all send false.
            7 -> layerBlock(
                true
            )

            8 -> layerBlock(
                false
            )

            9 -> layerBlock(
                CarProfileDetailContract.Event.OnNavigateUp
            )

            10 -> layerBlock(
                CarProfileDetailContract.Event.OnRegisterChangesPress
            )

            11 -> layerBlock(
                CarProfileDetailContract.Event.OnDeletePress
            )

            12 -> layerBlock(
                CarProfileDetailContract.Event.FetchInitialData
            )

            13 -> layerBlock(
                "CarInformationScreen?carInfoTopSection=CAR_PRICE_INFO"
            )

            14 -> layerBlock(
                true
            )

            15 -> layerBlock(
                false
            )

            16 -> layerBlock(
                true
            )

            17 -> layerBlock(
                false
            )

            18 -> layerBlock(
                CarPricePickerSheetType.CAR_MODEL
            )

            19 -> layerBlock(
                CarPricePickerSheetType.BUILD_YEAR
            )

            20 -> layerBlock(
                CarPricePickerSheetType.CAR_TYPE
            )

            21 -> layerBlock(
                CarPricePickerSheetType.COLOR
            )

            22 -> layerBlock(
                CarPricePickerSheetType.COLORED_PIECES
            )

            23 -> layerBlock(
                CarPricePickerSheetType.CHANGED_PIECES
            )

            24 -> layerBlock(
                CarInformationContract.Event.UpdateCar
            )

            // Ids 25 and 26 both send INSTANCE$1, while id 24 sends UpdateCar itself.
            25 -> layerBlock(
                CarInformationContract.Event.UpdateCar.`INSTANCE$1`
            )

            26 -> layerBlock(
                CarInformationContract.Event.UpdateCar.`INSTANCE$1`
            )

            // Ids 27 and 28 both pass null, so the callback must accept a null argument.
            27 -> layerBlock(
                null
            )

            28 -> layerBlock(
                null
            )

            else -> layerBlock(
                CarWashDetailContract.Event.OnBackPressed
            )
        }
    }
}
