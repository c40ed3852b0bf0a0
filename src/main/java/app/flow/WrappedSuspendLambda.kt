/*
 * Adapts a function taking a receiver and a continuation into a two-argument suspend lambda.
 * create reuses the stored receiver and block and ignores the value passed in.
 */
package app.flow

import app.result.throwOnFailure
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

class WrappedSuspendLambda(val receiver: Any?,
                           continuation: Continuation<Any?>?,
                           val block: (Any?, Continuation<Any?>) -> Any?) : SuspendLambda(2, continuation),
    Function2<Any?, Continuation<Any?>, Any?> {
    var label = 0
    override fun create(value: Any?, continuation: Continuation<*>): Continuation<Unit> =
        WrappedSuspendLambda(receiver, continuation as Continuation<Any?>, block)

    override fun invoke(p1: Any?, p2: Continuation<Any?>): Any? =
        (create(p1, p2) as WrappedSuspendLambda).invokeSuspend(Unit)

    override fun invokeSuspend(result: Any?): Any? {
        when (label) {
            0 -> {
                throwOnFailure(result)
                label = 1
                // The block's return value, including COROUTINE_SUSPENDED, is passed through
                // unchanged; after a suspension, resumption comes back through branch 1.
                return block(receiver, this)
            }

            1 -> throwOnFailure(result)
            else -> error("call to 'resume' before 'invoke' with coroutine")
        }
        return result
    }
}
