/*
 * Suspending extension on d_2 that passes uri to a_3.d.
 */
package v1

import android.net.Uri

suspend fun d_2.registerTrigger(uri: Uri) {
    a_3.d(uri)
}
