package app.callfilter

import app.subscription.CallFilterHelper

/**
 * Passes rc first, reordering arguments relative to this signature.
 */
suspend fun CallFilterHelper.persistTask(packageName: String, productId: String, rc: Int) {
    sendPurchaseVerification(rc, packageName, productId);
}
