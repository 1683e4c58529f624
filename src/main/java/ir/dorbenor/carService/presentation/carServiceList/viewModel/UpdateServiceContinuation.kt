/*
 * Resumes CarServiceViewModel.updateService after a suspension: invokeSuspend stores the result,
 * marks label, then calls updateService again with this object as its continuation. The file
 * suppresses visibility checks because ContinuationImpl is internal to the Kotlin standard
 * library.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package ir.dorbenor.carService.presentation.carServiceList.viewModel

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

// State-machine continuation that resumes CarServiceViewModel.updateService.
internal class UpdateServiceContinuation(
    private val model: CarServiceViewModel,
    completion: Continuation<*>,
) : ContinuationImpl(completion as Continuation<Any?>) {
    // View model kept across the suspension point.
    var savedViewModel: CarServiceViewModel? = null
    var label: Int = 0
    var result: Any? = null

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // Only the sign bit is set; the lower bits of label are kept.
        this.label = label or Int.MIN_VALUE
        return (model::updateService as (Continuation<Any?>) -> Any?).invoke(this)
    }
}
