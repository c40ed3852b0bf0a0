/*
 * Frame object for ListProcessor.processList that keeps the iterator and current item across a
 * suspension; on resumption it re-enters processList with a null list and receiver and this frame.
 */
package app.flow

import app.measurement.ListProcessor
import java.io.Serializable
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class IteratorContinuation(completion: Continuation<Any?>?) : ContinuationImpl(completion) {
    var iterator: Iterator<*>? = null
    var item: Serializable? = null
    var result: Any? = null
    var label = 0
    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // sign bit marks the call as a resumption of this frame
        label = label or Int.MIN_VALUE
        return ListProcessor.processList(null, null, this)
    }
}
