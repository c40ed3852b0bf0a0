/*
 * Runs the blocking steps for one call in order: scheduleBlockJob for the number,
 * incrementBlockCounter, then notifyBlocked with the record held in filter.
 */
package app.compat

import callfilter.app.services.ScreeningService
import kotlin.jvm.internal.Ref
import app.db.CallRecord

suspend fun screenCallAltContinuation(
    service: ScreeningService,
    callNumber: Ref.ObjectRef<String>,
    filter: Ref.ObjectRef<CallRecord>,
) {
    ScreeningService.scheduleBlockJob(service, callNumber.element)
    service.incrementBlockCounter()
    service.notifyBlocked(filter.element)
}
