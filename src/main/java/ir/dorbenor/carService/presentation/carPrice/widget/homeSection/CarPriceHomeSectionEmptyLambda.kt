/*
 * A singleton zero-argument callback whose invoke does nothing, for any () -> Unit parameter.
 */
package ir.dorbenor.carService.presentation.carPrice.widget.homeSection

internal object CarPriceHomeSectionEmptyLambda : () -> Unit {
    override fun invoke() {
        // no-op callback
    }
}
