package ir.dorbenor.policePenalty.presentation.viewModel

/** The price of a police-penalty inquiry and the gateway it is paid through. */
data class InquiryConstant(
    val inquiryPrice: Int? = null,
    val ipgGetaway: String? = null,
)
