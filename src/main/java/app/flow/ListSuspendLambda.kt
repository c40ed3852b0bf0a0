/*
 * Two-argument suspend lambda that hands a fixed list and its receiver to
 * ListProcessor.processList. invoke builds a fresh instance through create, so each call gets its
 * own label and receiver, then starts it with Unit.
 */
package app.flow

import app.measurement.ListProcessor
import app.result.throwOnFailure
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

class ListSuspendLambda(val items: List<Any?>,
                        completion: Continuation<Any?>?) : SuspendLambda(2, completion),
    Function2<Any?, Continuation<Any?>, Any?> {
    var label = 0
    var receiver: Any? = null
    override fun create(value: Any?, continuation: Continuation<*>): Continuation<Unit> {
        val lambda = ListSuspendLambda(items, continuation as Continuation<Any?>)
        lambda.receiver = value
        return lambda
    }

    override fun invoke(p1: Any?, p2: Continuation<Any?>): Any? =
        (create(p1, p2) as ListSuspendLambda).invokeSuspend(Unit)

    override fun invokeSuspend(result: Any?): Any? {
        val intercepted = COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                throwOnFailure(result)
                val owner = receiver as FlowReceiver
                // The label is set before the call so that, if processList suspends, resumption
                // enters branch 1.
                label = 1
                if (ListProcessor.processList(items, owner, this) === intercepted) return intercepted
            }

            // This branch runs on resumption after processList suspended: a failed result is
            // rethrown, otherwise the lambda completes with Unit.
            1 -> throwOnFailure(result)
            else -> error("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }
}
