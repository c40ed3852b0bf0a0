/*
 * Passes result's record to saveCallAndNotify with 0 as the second argument.
 */
package app.compat

import callfilter.app.services.ScreeningService
import kotlin.jvm.internal.Ref
import app.db.CallRecord

suspend fun showCallerContinuation(service: ScreeningService, result: Ref.ObjectRef<CallRecord>) {
    service.saveCallAndNotify(result.element, 0)
}
