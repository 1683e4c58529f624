/*
 * Returns the first five-digit run in an SMS text, or null when none exists.
 */
package ir.dorbenor.onBoarding.authentication.presentation.screen

internal val extractOtpCodeFrom: (String) -> String? =
    { otpSms -> Regex("\\d{5}").find(otpSms)?.value }
