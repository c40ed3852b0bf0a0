/*
 * Frame object for a suspending FlowOwner.write call, holding the file, output streams and
 * delegate owner across a suspension; resuming records the result and re-enters write with this
 * frame.
 */
package app.flow

import java.io.File
import java.io.FileOutputStream
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class FileWriteContinuation(
    val owner: FlowOwner,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var result: Any? = null
    var label = 0
    var stream: FileOutputStream? = null
    var delegate: FlowOwner? = null
    var file: File? = null
    var tempStream: FileOutputStream? = null
    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // sign bit marks the call as a resumption of this frame
        label = label or Int.MIN_VALUE
        // The first argument is null, so only this frame carries state back into write.
        return owner.write(null, this)
    }
}
