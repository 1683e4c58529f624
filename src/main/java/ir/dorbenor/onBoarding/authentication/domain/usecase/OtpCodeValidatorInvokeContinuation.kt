package ir.dorbenor.onBoarding.authentication.domain.usecase

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

// State holder of the validator's suspending invoke; resuming re-enters invoke with this continuation.
@Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
class OtpCodeValidatorInvokeContinuation(
    val outer: OtpCodeValidatorImpl,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
  var result: Result<Any?> = Result.success(null)

  var label: Int = 0

  public override fun invokeSuspend(result: Result<Any?>): Any? {
    this.result = result
    // Setting the sign bit marks this call as a resumption, so invoke reuses this object instead
    // of creating a new one; the lower bits still hold the resume point.
    this.label = this.label or Int.MIN_VALUE
    // The continuation is passed explicitly, as the compiled suspend function expects it last.
    @Suppress("UNCHECKED_CAST")
    return (outer::invoke as (Any?, Any?, Any?, Continuation<Any?>) -> Any?)(null, null, null, this)
  }
}
