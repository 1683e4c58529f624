/*
 * Runs a sheet button's click. invoke builds a fresh copy bound to the given continuation and
 * calls its invokeSuspend with Unit. That passes throwOnFailure, since Unit is not a failure, and
 * then hands item to onClick.
 */
package ir.dorbenor.home.presentation.widget.sheet

import ir.dorbenor.home.domain.entity.homeStructure.SheetButtonModel

import kotlin.ResultKt
import kotlin.coroutines.Continuation

// Click action of a sheet button; forwards the clicked item to onClick.
@Suppress("UNCHECKED_CAST")
class `CarAssistantSheetKt$CarAssistantSheet$1$1$2$1$1`(
    val onClick: Function1<*, *>,
    val item: SheetButtonModel,
    val completion: Continuation<*>?
) : Function1<Continuation<*>?, Any?> {

    override fun invoke(p1: Continuation<*>?): Any? {
        create(p1).invokeSuspend(Unit)
        return Unit
    }

    fun invokeSuspend(result: Any?): Any? {
        ResultKt.throwOnFailure(result)
        (onClick as (Any?) -> Unit).invoke(item)
        return Unit
    }

    /**
     * Each call returns a new instance; the receiver's own completion is left untouched.
     */
    fun create(continuation: Continuation<*>?): `CarAssistantSheetKt$CarAssistantSheet$1$1$2$1$1` {
        return `CarAssistantSheetKt$CarAssistantSheet$1$1$2$1$1`(onClick, item, continuation)
    }
}
