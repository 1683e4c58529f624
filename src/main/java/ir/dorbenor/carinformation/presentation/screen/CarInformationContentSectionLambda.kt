/*
 * Suspend callable that maps a section key string to a CarInfoSectionType and sends an
 * UpdateVisibleSection event through the injected dispatcher. The key is matched against two exact
 * literals, and any other value sends nothing.
 */
package ir.dorbenor.carinformation.presentation.screen

import ir.dorbenor.carinformation.presentation.model.CarInfoSectionType
import ir.dorbenor.carinformation.presentation.viewmodel.CarInformationContract

internal class CarInformationContentSectionLambda(
    private val carInfoTopSection: String,
    private val dispatcher: (CarInformationContract.Event) -> Unit
) {

    // Marks the section named by the top section key as the visible one.
    public suspend operator fun invoke() {
        // Comparison is exact and case-sensitive, and each literal equals its enum constant's
        // name: "CAR_PRICE_INFO" yields CAR_PRICE_INFO, while "car_price_info" matches neither
        // branch.
        if (carInfoTopSection == "CAR_PRICE_INFO") {
            dispatcher.invoke(
                CarInformationContract.Event.UpdateVisibleSection(
                    CarInfoSectionType.CAR_PRICE_INFO
                )
            )
        } else if (carInfoTopSection == "CAR_PAYMENT_INFO") {
            // Only reached when the first literal failed, so at most one event is sent per call.
            dispatcher.invoke(
                CarInformationContract.Event.UpdateVisibleSection(
                    CarInfoSectionType.CAR_PAYMENT_INFO
                )
            )
        }
    }

}
