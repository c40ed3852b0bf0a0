/*
 * Frame object for a suspending FlowOwner.process call; it keeps the locals that must survive a
 * suspension and re-enters process when resumed.
 */
package app.flow

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class ArgContinuation(val owner: FlowOwner,
                      completion: Continuation<Any?>?) : ContinuationImpl(completion) {
    var firstSaved: Any? = null
    var result: Any? = null
    var label = 0
    var secondSaved: Any? = null
    var savedOwner: FlowOwner? = null
    override fun invokeSuspend(arg: Any?): Any? {
        result = arg
        // sign bit marks the call as a resumption of this frame
        label = label or Int.MIN_VALUE
        // Both arguments are passed as null, so only this frame carries state back into process.
        return owner.process(this, null, null)
    }
}
