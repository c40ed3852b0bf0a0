package app.flow

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * State frame for a suspending call on the owner; it holds the resume value and two saved locals
 * so the owner can continue after suspension.
 */
class ResultContinuation(val owner: FlowOwner,
                         completion: Continuation<Any?>?) : ContinuationImpl(completion) {
    var result: Any? = null
    var label = 0
    var firstSaved: Any? = null
    var secondSaved: Any? = null
    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // sign bit marks the call as a resumption of this frame
        label = label or Int.MIN_VALUE
        return owner.resume(this)
    }
}
