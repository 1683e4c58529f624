/*
 * Stores the arguments for one of two composable calls and replays them when invoked with a
 * Composer. classId selects the target: the first public constructor sets it to 0 and the second
 * sets it to 1. The two constructors differ only in the position of the Modifier parameter, and
 * that order is how a caller chooses the target. invoke passes the stored modifier, price text,
 * currency and masks through unchanged.
 */
package ir.dorbenor.fuelTracker.presentation.sheet.addFuel.widget

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

import coil.size.updateChangedFlags

import kotlin.jvm.internal.Lambda

import okio.AddFuelTotalPrice
import okio.CarPriceInfoRow

// Restart lambda shared by AddFuelTotalPrice (classId 0) and CarPriceInfoRow (classId 1).
class AddFuelTotalPriceContent private constructor(
    private val classId: Int,
    private val formattedPrice: String,
    private val currency: String,
    private val modifier: Modifier,
    private val changed: Int,
    private val defaultMask: Int,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    constructor(
        modifier: Modifier,
        formattedPrice: String,
        currency: String,
        changed: Int,
        defaultMask: Int,
    ) : this(0, formattedPrice, currency, modifier, changed, defaultMask)

    constructor(
        formattedPrice: String,
        currency: String,
        modifier: Modifier,
        changed: Int,
        defaultMask: Int,
    ) : this(1, formattedPrice, currency, modifier, changed, defaultMask)

    /**
     * The Int argument is ignored. Every replay derives its flags from the stored changed value
     * with bit 1 forced on, so changed 4 becomes 5 before it reaches updateChangedFlags.
     */
    override fun invoke(
        composer: Composer,
        unused: Int,
    ) {
        // Any classId other than 0 goes to CarPriceInfoRow, and only the private constructor could
        // set a value other than 0 or 1.
        when (classId) {
            0 ->
                AddFuelTotalPrice(
                    updateChangedFlags(changed or 1),
                    defaultMask,
                    composer,
                    modifier,
                    formattedPrice,
                    currency,
                )
            else ->
                CarPriceInfoRow(
                    updateChangedFlags(changed or 1),
                    defaultMask,
                    composer,
                    modifier,
                    formattedPrice,
                    currency,
                )
        }
    }
}
