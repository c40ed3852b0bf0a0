/*
 * Runs a host lookup through CallFilterHelper.resolveHostAddress from a coroutine body, and
 * fetches a one-time server message to show as a notification. fetchMessageOfTheDay posts app and
 * device details over OkHttp and resolves the host through a CallFilterHelper that serves as the
 * client's Dns. Any failure leaves the sentinel "0" and nothing is shown. A valid five-field reply
 * becomes a notification that links to its fifth field, and its id is stored in Settings so the
 * message appears only once.
 */
package app.callfilter

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.util.Log
import app.subscription.CallFilterHelper
import callfilter.app.R
import androidx.core.app.NotificationCompat
import kotlinx.coroutines.CoroutineScope
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import kotlin.coroutines.Continuation
import java.io.IOException
import java.net.ConnectException
import java.net.URL
import java.net.UnknownHostException
import java.util.Locale

/** resolveHostAddress as CallFilterHelper.sendSubscriptionCheck launches it: (helper, dateKey, ipKey, host). */
class ResolveHostContinuation(
    private val helper: CallFilterHelper,
    private val timeKey: String,
    private val ipCacheKey: String,
    private val hostname: String,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The arguments go out in a different order from the constructor: hostname first, then
     * ipCacheKey, then timeKey.
     */
    override suspend fun invoke(scope: CoroutineScope) = helper.resolveHostAddress(hostname, ipCacheKey, timeKey)
}

suspend fun fetchMessageOfTheDay(config: CallFilterHelper) {
    val context = config.context!!
    val url = URL(LocalServer.url(context, "https://api3.vendor.example/mc.php"))
    val time = (System.currentTimeMillis() / 1000).toInt()
    val security = context.getSharedPreferences("Security", 0)
    val appId = security?.getString("key", "") ?: ""
    val sdkVersion = Build.VERSION.SDK_INT
    val language: String = Locale.getDefault().language ?: "nn"
    val brand = Build.BRAND ?: "none"
    val model = Build.MODEL ?: "none"
    // It is passed to OkHttpClient.Builder.dns below, so CallFilterHelper implements okhttp3.Dns
    // and does every host lookup for this request.
    val hostResolver = CallFilterHelper(context, 9)
    // Despite the name, these fields make up the POST body, not request headers.
    val headerBuilder = FormBody.Builder()
    headerBuilder.add("time", time.toString())
    headerBuilder.add("version", 1224.toString())
    headerBuilder.add("app_id", appId)
    headerBuilder.add("api", sdkVersion.toString())
    headerBuilder.add("lang", language)
    headerBuilder.add("brand", brand)
    headerBuilder.add("model", model)
    val formBody = headerBuilder.build()
    val requestBuilder = Request.Builder()
    requestBuilder.url(url)
    requestBuilder.method("POST", formBody)
    val request = requestBuilder.build()
    val clientBuilder = OkHttpClient.Builder()
    clientBuilder.dns(hostResolver)
    val client = clientBuilder.build()
    // "0" means no message. It stays "0" on any non-200 code, a null body or any exception, and a
    // body of exactly "0" is treated the same way.
    var response = "0"
    Log.d("CallFilter", "Trying...")
    try {
        val requested = client.newCall(request).execute()
        val data = requested.code
        if (data != 200) {
            Log.d("CallFilter", "not OK! ")
            requested.close()
        } else {
            Log.d("CallFilter", "OK!")
            val source = requested.body
            val d = source?.string()
            if (d != null) {
                response = d
            }
        }
    } catch (e: UnknownHostException) {
        // UnknownHostException and ConnectException are IOException subclasses, so their clauses
        // are checked first, and all four branches end the same way.
        Log.d("CallFilter", "not OK! ")
        response = "0"
    } catch (e: ConnectException) {
        Log.d("CallFilter", "not OK! ")
        response = "0"
    } catch (e: IOException) {
        Log.d("CallFilter", "not OK! ")
        response = "0"
    } catch (e: Exception) {
        Log.d("CallFilter", "not OK! ")
        response = "0"
    }
    if (response != "0") {
        // The fields are, in order: message id, title, text, action label and link. Anything after
        // the fifth field is ignored.
        val list = response.split(";").toTypedArray()
        // A non-numeric first field or fewer than five fields is no message.
        if (list.size >= 5 && 0 < (list.get(0).toIntOrNull() ?: 0)) {
            // Each text field needs more than three characters, so a title "Hi" (length 2) drops
            // the whole message. A zero or negative id is also rejected above.
            if (list.get(1).length > 3) {
                if (list.get(2).length > 3) {
                    if (list.get(3).length > 3) {
                        if (list.get(4).length > 3) {
                            val prefMessages = context.getSharedPreferences("Settings", 0)
                            // The id string is the preference key, so each id is shown once. If
                            // the preferences are null, the comparison is false and nothing is
                            // shown.
                            if (prefMessages?.getBoolean(list.get(0), false) == false) {
                                val mNotificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                    val mChannel = androidx.appcompat.app.NotificationChannels.errorsChannel()
                                    androidx.appcompat.app.NotificationChannels.enableErrorsLights(mChannel)
                                    mNotificationManager.createNotificationChannel(mChannel)
                                }
                                val linkIntent = Intent(Intent.ACTION_VIEW, Uri.parse(list.get(4)))
                                // FLAG_CANCEL_CURRENT drops any earlier PendingIntent with request
                                // code 0 before this one is built, and FLAG_IMMUTABLE is required
                                // from API 31 on.
                                val pendingIntent = PendingIntent.getActivity(context, 0, linkIntent, PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE)
                                val mBuilder = NotificationCompat.Builder(context, "Errors")
                                mBuilder.setSmallIcon(R.drawable.ic_information_outline)
                                mBuilder.setColor(Color.argb(255, 255, 0, 0))
                                mBuilder.setContentTitle(list.get(1) as CharSequence)
                                mBuilder.setContentText(list.get(2) as CharSequence)
                                mBuilder.addAction(R.drawable.ic_help_circle, list.get(3), pendingIntent)
                                mBuilder.setAutoCancel(true)
                                mBuilder.setContentIntent(pendingIntent)
                                // Because the id is fixed at 48, a newer message replaces one that
                                // is still on screen.
                                mNotificationManager.notify(48, mBuilder.build())
                                prefMessages.edit()?.putBoolean(list.get(0), true)?.apply()
                            }
                        }
                    }
                }
            }
        }
    }
}
