/*
 * Describes screen state as four text pairs, each a unit value and its converted counterpart, for
 * inch, centimeter, kilometer and mile; EMPTY sets all eight fields to empty strings as a starting
 * state.
 */
package ir.dorbenor.fakegoogleplay.presentation.viewmodel

interface FakeGooglePlayContract {

    data class State(
        val inch: String,
        val convertedInch: String,
        val centimeter: String,
        val convertedCentimeter: String,
        val kilometer: String,
        val convertedKilometer: String,
        val mile: String,
        val convertedMile: String,
    ) {
        companion object {
            val EMPTY = State(
                inch = "",
                convertedInch = "",
                centimeter = "",
                convertedCentimeter = "",
                kilometer = "",
                convertedKilometer = "",
                mile = "",
                convertedMile = ""
            )

        }
    }
}
