package ir.dorbenor.citySelection.presentation.screen

/**
 * Default per-item lambda of the cities list.
 *
 * It returns null for every item.
 */
object CitiesItemKeyLambda : (Any?) -> Any? {

    /**
     * @param item The city data object
     * @return Always null
     */
    override fun invoke(item: Any?): Any? {
        // The item is never inspected; every input, including null, yields null.
        return null
    }
}
