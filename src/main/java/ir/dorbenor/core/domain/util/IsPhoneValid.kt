package ir.dorbenor.core.domain.util

/** True for an Iranian mobile number as the app takes it: 09 and nine more digits. */
fun isPhoneValid(phoneNumber: String): Boolean = Regex("09\\d{9}").matches(phoneNumber)
