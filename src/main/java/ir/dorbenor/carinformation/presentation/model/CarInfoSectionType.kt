package ir.dorbenor.carinformation.presentation.model

/** The form's sections; the one named by the route's carInfoTopSection opens expanded. */
enum class CarInfoSectionType {
    CAR_PRICE_INFO,
    CAR_PAYMENT_INFO,
}
