package ir.dorbenor.core.presentation.widget.box

/** Search box value-change callback that ignores the entered text. */
object SearchBoxChangeLambda_0_SearchBox : (String) -> Unit {
    /**
     * The entered text is discarded, so nothing is stored or filtered from here.
     */
    override fun invoke(value: String) = Unit
}
