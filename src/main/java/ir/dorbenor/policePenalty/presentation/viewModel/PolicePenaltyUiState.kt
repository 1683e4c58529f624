package ir.dorbenor.policePenalty.presentation.viewModel

import ir.dorbenor.policePenalty.domain.entity.inquiry.PolicePenaltyInquiryResponse

/**
 * Only factorSheetState defaults to null; every other field, including the nullable ones, must be
 * passed explicitly.
 */
data class PolicePenaltyUiState(
    val initialState: InitialState,
    val inquiryConstant: InquiryConstant,
    val carsInfo: Pair<*, *>,
    val isCarSelectionSheetVisible: Boolean,
    val isFactorSheetVisible: Boolean,
    val currentPolicePenaltyInquiry: PolicePenaltyInquiryResponse?,
    val factorSheetState: Any? = null,
    val ipgPaymentUrl: String?,
    val inputState: InputState,
    val otpSheetState: OtpSheetState,
)
