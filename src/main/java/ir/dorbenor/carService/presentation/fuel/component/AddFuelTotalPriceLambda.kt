/*
 * Stores the arguments of one of two composables so Compose can call it again on recomposition.
 * The constructor that builds the object fixes classId, and classId fixes the target. One field
 * carries either a Modifier or a String, and invoke casts it back to the type that matches
 * classId. Both targets receive formattedPrice, the changed bits with the lowest bit set, and
 * default.
 */
package ir.dorbenor.carService.presentation.fuel.component

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import ir.dorbenor.fuelTracker.presentation.sheet.addFuel.widget.AddFuelTotalPrice
import ir.dorbenor.core.presentation.widget.TextInputLeadingIcon
import androidx.compose.ui.Modifier
import kotlin.jvm.internal.Lambda

/**
 * Recomposition callback shared by [CarAssistComponents.AddFuelTotalPrice] (classId 0)
 * and [CarAssistComponents.TextInputLeadingIcon] (classId 1).
 */
class AddFuelTotalPriceLambda : Lambda<Unit>, Function2<Composer, Int, Unit> {
    val classId: Int
    val formattedPrice: Int
    /**
     * Typed Any because it holds a Modifier when classId is 0 and the text String when classId is
     * 1.
     */
    val modifier: Any
    val changed: Int
    val default: Int

    /**
     * Sets classId to 1, so invoke sends formattedPrice and text to TextInputLeadingIcon.
     */
    constructor(formattedPrice: Int, changed: Int, default: Int, text: String) : super(2) {
        classId = 1
        this.formattedPrice = formattedPrice
        modifier = text
        this.changed = changed
        this.default = default
    }

    constructor(modifier: Modifier, formattedPrice: Int, changed: Int, default: Int) : super(2) {
        classId = 0
        this.modifier = modifier
        this.formattedPrice = formattedPrice
        this.changed = changed
        this.default = default
    }

    override fun invoke(composer: Composer, changedFlags: Int) {
        // Only 0 selects AddFuelTotalPrice; every other classId, 1 included, takes the else
        // branch.
        when (classId) {
            0 -> AddFuelTotalPrice(
                modifier as Modifier,
                formattedPrice,
                composer,
                updateChangedFlags(changed or 1),
                default
            )
            else -> TextInputLeadingIcon(
                formattedPrice,
                modifier as String,
                composer,
                updateChangedFlags(changed or 1),
                default
            )
        }
    }
}
