/*
 * Wraps the message-of-the-day fetch as a suspending function value, so a coroutine launcher can
 * run it with the helper it was built with.
 */
package tasks

import app.callfilter.fetchMessageOfTheDay
import app.subscription.CallFilterHelper
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** The startup message-of-the-day request as CallFilterHelper.initMessaging launches it. */
class StartupSyncTask(private val helper: CallFilterHelper, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = fetchMessageOfTheDay(helper)
}
