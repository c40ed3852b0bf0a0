/*
 * Reads the free space on the data partition and, below 200 MB, logs a message and records a
 * non-fatal exception to Crashlytics.
 */
package app.callfilter

import android.os.Environment
import android.os.StatFs
import android.util.Log
import app.subscription.CallFilterHelper
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.io.IOException

suspend fun CallFilterHelper.storageCheck() {
    val path = Environment.getDataDirectory()
    val stat = StatFs(path.path)
    val blockSize: Long = stat.blockSizeLong
    val availableBlocks: Long = stat.availableBlocksLong

    // Divides by 1,000,000, not 1,048,576; for example 50,000 blocks × 4,096 bytes = 204,800,000
    // bytes, which gives 204.
    val freeMb = availableBlocks * blockSize / 1000000

    Log.d("Callfilter", "Free space: $freeMb")

    if (freeMb < 200) {
        try {
            // The exception is thrown and caught on the spot so that recordException receives one
            // with a stack trace from this point.
            throw IOException()
        } catch (e: IOException) {
            FirebaseCrashlytics.getInstance().log("This is the SM exception! a: $freeMb")
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }
}
