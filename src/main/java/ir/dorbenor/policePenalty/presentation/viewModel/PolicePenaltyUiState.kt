/*
 * Holds the police penalty screen state as one data class whose fields all have defaults, so a new
 * instance needs no arguments.
 */
package ir.dorbenor.policePenalty.presentation.viewModel

import ir.dorbenor.core.domain.DataResult
import ir.dorbenor.core.domain.entity.car.Car
import ir.dorbenor.policePenalty.domain.entity.inquiry.PolicePenaltyInquiryResponse

data class PolicePenaltyUiState(
    val initialState: InitialState = InitialState(),
    val inquiryConstant: InquiryConstant = InquiryConstant(),
    val carsInfo: Pair<Car?, DataResult<List<Car>>?> = Pair(null, null),
    val isCarSelectionSheetVisible: Boolean = false,
    val isFactorSheetVisible: Boolean = false,
    val currentPolicePenaltyInquiry: PolicePenaltyInquiryResponse? = null,
    val factorSheetState: Any? = null,
    val ipgPaymentUrl: String? = null,
    val inputState: InputState = InputState(),
    val otpSheetState: OtpSheetState = OtpSheetState(),
)
