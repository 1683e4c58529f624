/*
 * Selects a key from a document-bag item wherever a Function1 is expected. Id 0 casts the argument
 * to DocumentBagItemUiModel and returns its key, and throws on null or on any other type. Any
 * other id returns null.
 */
package ir.dorbenor.docBag.presentation.screen.docBag

import ir.dorbenor.docBag.presentation.model.DocumentBagItemUiModel

class DocBagItemKeyLambda(private val classId: Int) : Function1<Any?, Any?> {
    override operator fun invoke(docBagItem: Any?): Any? {
        when (classId) {
            0 -> {
                val it = docBagItem as DocumentBagItemUiModel
                return it.key
            }

            else -> return null
        }
    }

    companion object {
        // Returns the item's key.
        @JvmField
        val INSTANCE = DocBagItemKeyLambda(0)

        // Returns null for any input.
        @JvmField
        val NULL_INSTANCE = DocBagItemKeyLambda(1)
    }
}
