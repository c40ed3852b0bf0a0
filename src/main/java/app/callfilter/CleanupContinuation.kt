/*
 * Suspending step that only forwards config to CallFilterHelper.initMessaging.
 */
package app.callfilter

import app.subscription.CallFilterHelper

suspend fun cleanup(config: CallFilterHelper) {
    CallFilterHelper.initMessaging(config)
}
