package app.callfilter

import app.subscription.CallFilterHelper
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Passes rc first, reordering arguments relative to this signature.
 */
suspend fun CallFilterHelper.persistTask(packageName: String, productId: String, rc: Int) {
    sendPurchaseVerification(rc, packageName, productId);
}

/**
 * The task CallFilterHelper.launchSubscriptionTask launches: the licence check of a token and
 * order, as persistTask.
 */
class PersistTask(
    val helper: CallFilterHelper, val token: String?, val order: String?, val type: Int,
    completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        helper.persistTask(token ?: "", order ?: "", type)
    }
}
