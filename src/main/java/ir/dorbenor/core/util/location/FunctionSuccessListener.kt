package ir.dorbenor.core.util.location

import com.google.android.gms.tasks.OnSuccessListener

/** Forwards the result of a successful task to [function]. */
class FunctionSuccessListener(
    private val kind: Int,
    private val function: (Any?) -> Any?
) : OnSuccessListener<Any?> {

    /**
     * The task result is passed straight to function, and whatever function returns is discarded.
     */
    override fun onSuccess(result: Any?) {
        when (kind) {
            0 -> function(result)
            else -> function(result)
        }
    }
}
