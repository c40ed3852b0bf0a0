/*
 * Suspending refresh step that only forwards config to CallFilterHelper.initMessaging.
 */
package app.callfilter

import app.subscription.CallFilterHelper

suspend fun refresh(config: CallFilterHelper) {
    CallFilterHelper.initMessaging(config)
}
