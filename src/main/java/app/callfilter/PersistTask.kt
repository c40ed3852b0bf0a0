/*
 * Runs sendPurchaseVerification as a suspend function taking a coroutine scope, so the helper can
 * launch it.
 */
package app.callfilter

import app.subscription.CallFilterHelper
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The code passes rc first and the two strings after it.
 */
suspend fun CallFilterHelper.persistTask(packageName: String, productId: String, rc: Int) {
    sendPurchaseVerification(rc, packageName, productId);
}

/** persistTask as CallFilterHelper.launchSubscriptionTask launches it: (helper, token, order, rc). */
class PersistTask(
    private val helper: CallFilterHelper,
    private val token: String?,
    private val order: String?,
    private val rc: Int,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The token goes in as packageName and the order as productId, and each null becomes an empty
     * string.
     */
    override suspend fun invoke(scope: CoroutineScope) = helper.persistTask(token ?: "", order ?: "", rc)
}
