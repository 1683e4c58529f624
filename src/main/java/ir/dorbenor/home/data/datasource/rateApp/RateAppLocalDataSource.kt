/*
 * Declares local storage of the flag for a first successful payment.
 */
package ir.dorbenor.home.data.datasource.rateApp

interface RateAppLocalDataSource {
    suspend fun storeFirstSuccessfulPayment(value: Boolean)
}
