/*
 * Resolves a hostname to an IP address on the IO dispatcher, then saves the result and a stamp one
 * week ahead in the "Settings" preferences. If the lookup fails, the IP read earlier from those
 * preferences is saved back unchanged.
 */
package app.callfilter

import android.content.Context
import android.util.Log
import app.subscription.CallFilterHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.net.InetAddress

suspend fun CallFilterHelper.resolveHostAddress(
    hostname: String,
    ipCacheKey: String,
    timeKey: String
) {
    val sp = context?.getSharedPreferences("Settings", Context.MODE_PRIVATE)
    sp?.getLong(timeKey, 0L)
    // Starts as "0" when there is no context or no cached entry, and that value is what a failed
    // lookup keeps.
    var ip = sp?.getString(ipCacheKey, "0") ?: "0"
    val currentMillis = System.currentTimeMillis()

    // Resolve a hostname to its IP address, falling back to the cached one on failure
    ip = try {
        val inetAddress: InetAddress = withContext(Dispatchers.IO) {
            InetAddress.getByName(hostname)
        }
        // A resolved address with a null host address is stored as "0".
        inetAddress.hostAddress ?: "0"
    } catch (e: Exception) {
        Log.d("Callfilter", "DLE $hostname")
        ip
    }

    // With a null context nothing is written.
    context?.getSharedPreferences("Settings", Context.MODE_PRIVATE)?.edit()?.apply {
        // 7 × 24 × 60 × 60 × 1000 = 604,800,000 ms, so the stamp is one week after the time taken
        // before the lookup.
        putLong(timeKey, currentMillis + 7 * 24 * 60 * 60 * 1000)
        putString(ipCacheKey, ip)
        apply()
    }
}
