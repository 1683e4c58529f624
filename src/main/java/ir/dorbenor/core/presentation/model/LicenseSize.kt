package ir.dorbenor.core.presentation.model

/** The size a licence plate is drawn at. */
enum class LicenseSize { Small, Large }

/** Whether a licence plate shows a number or a blank placeholder. */
enum class LicenseState { Filled, Empty }
