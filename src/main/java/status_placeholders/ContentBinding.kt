// PLACEHOLDER from the status branch, only so that AutoUpdateContinuation compiles here while the
// personal-list loader listloader.ContentBinding (pbl branch) is not in this branch. Delete this
// file when the pbl branch's listloader/ContentBinding.java is merged.
package listloader

import android.content.Context

class ContentBinding(val context: Context, val listKey: String, activity: Any?, binding: Any?) {
    fun update() {
    }
}
