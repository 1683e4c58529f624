/*
 * User profile: identity and contact fields, balance with its formatted text, optional city,
 * reseller and direct-debit state, and onboarding display text.
 */
package ir.dorbenor.core.domain.entity

data class Profile(
    val userId: Int,
    val firstName: String?,
    val lastName: String?,
    val nationalCode: String?,
    val email: String?,
    val mobile: String,
    val iban: String?,
    val profileCompleted: Boolean,
    val balance: Int,
    val balanceCurrencyFormatted: String,
    val city: CityUiModel?,
    val isReseller: Boolean?,
    val directDebitActivated: Boolean,
    val directDebitAmount: Int?,
    val userOnboardingLogo: String?,
    val userOnboardingLevelDescription: String?,
)
