/*
 * Suspending extension on d_2 that passes uri and event to a_3.c.
 */
package v1

import android.net.Uri
import android.view.InputEvent

suspend fun d_2.registerSource(uri: Uri, event: InputEvent) {
    a_3.c(uri, event)
}
