/*
 * Resolves, caches and checks the addresses of the service hosts, verifies purchases against the
 * server and keeps the subscription state in the "Settings" preferences, showing notifications
 * when it lapses or nears its end. The class is also the OkHttp resolver for its own requests:
 * findReachableHost and sendPurchaseVerification build clients whose lookups go through a second
 * instance made with kind 9, so every request reads and refreshes the address cache in lookup.
 * Subscription flags, address entries and the update interval are shared through "Settings", and
 * the app id is read from "Security". Results written by sendPurchaseVerification drive
 * scheduleUpdates and the expiry notifications.
 */
package app.subscription

import android.app.AlarmManager
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.job.JobScheduler
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Binder
import android.os.Build
import android.os.StrictMode
import android.util.Log
import androidx.appcompat.app.NotificationChannels
import androidx.fragment.app.MetadataLoadRunnable
import androidx.fragment.app.RefreshPurchasesListener
import callfilter.app.MainActivity
import callfilter.app.R
import callfilter.app.SubscriptionManagerActivity
import callfilter.app.receivers.UpdateReceiver
import com.google.android.gms.internal.measurement.RootContentBinding
import com.google.firebase.messaging.FirebaseMessaging
import common.CallbackHelper
import compat.VersionCheck
import config.DefaultModule
import com.google.firebase.crashlytics.FirebaseCrashlytics as CrashReporter
import di.CachingProvider
import di.InstanceProvider
import emoji.MetadataLoader
import emoji.NamedThreadFactory
import factory.ContextBoundFactory
import okhttp3.Dns as HostResolver
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import app.measurement.AppController
import measurement.Logger
import app.db.CallRecord
import androidx.core.app.NotificationCompat.Builder as NotificationBuilder
import app.callfilter.LocalServer
import storage.StoreBinding
import storage.StoreFactory
import app.callfilter.PersistTask
import app.callfilter.ResolveHostContinuation
import tasks.StartupSyncTask
import util.UpdateScheduler
import work.WorkerModule
import java.io.File
import java.io.IOException
import java.net.ConnectException
import java.net.InetAddress
import java.net.URL
import java.net.UnknownHostException
import java.util.Locale
import java.util.concurrent.LinkedBlockingDeque
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Acts both as an emoji metadata loader and as the resolver handed to OkHttp clients, so one
 * instance can serve as the lookup for network calls.
 */
class CallFilterHelper : MetadataLoader, HostResolver {

    /**
     * Nullable because of the no-argument constructor; most methods dereference it with !! and
     * throw a NullPointerException when it is unset, while scheduleUpdates and findReachableHost
     * skip their work instead.
     */
    @JvmField
    var context: Context? = null

    // Kind 7 and unknown kinds keep the application context instead of the given one
    constructor(context: Context, kind: Int) {
        // Kinds 4, 6, 9 and 10 keep the given context itself, so notifications and resolvers built
        // with those kinds use the caller's context directly.
        this.context = when (kind) {
            4, 6, 9, 10 -> context
            7 -> checkNotNull(context.applicationContext)
            else -> context.applicationContext
        }
    }

    /**
     * The flag and marker arguments are not stored; they only give this constructor a distinct
     * signature.
     */
    constructor(context: Context, flag: Boolean, marker: Byte) {
        this.context = context
    }

    /**
     * Leaves context null, so only methods that tolerate a null context can be called on such an
     * instance.
     */
    constructor()

    /**
     * Loads the metadata off the calling thread and returns at once; the callback is handed to the
     * runnable, which also receives the executor itself.
     */
    override fun load(callback: CallbackHelper) {
        val threadFactory = NamedThreadFactory("EmojiCompatInitializer")
        // Zero core threads and at most one worker, so loads run one at a time and queue behind
        // each other in the unbounded deque.
        val threadPoolExecutor = ThreadPoolExecutor(
            0, 1, 15L, TimeUnit.SECONDS,
            LinkedBlockingDeque(), threadFactory
        )
        // Lets the single thread end after 15 idle seconds, so no thread lingers once loading is
        // done.
        threadPoolExecutor.allowCoreThreadTimeOut(true)
        threadPoolExecutor.execute(MetadataLoadRunnable(this, callback, threadPoolExecutor, 2))
    }

    /**
     * Returns exactly one address per call: a cached one while its stored date is in the future,
     * otherwise a fresh resolution that is written back with a new expiry.
     */
    @Throws(UnknownHostException::class)
    override fun lookup(hostname: String): List<InetAddress> {
        val ctx = context!!
        val prefs = ctx.getSharedPreferences("Settings", 0)
        // Hosts not named below share the "nsIp"/"nsDate" entries; these pairs must match the
        // names passed to sendSubscriptionCheck in initMessaging.
        var ipPrefName = "nsIp"
        var dateName = "nsDate"
        when (hostname) {
            "api-main.example" -> {
                ipPrefName = "nsApiIp"
                dateName = "nsApiDate"
            }
            "api-backup.example" -> {
                ipPrefName = "nsApi2Ip"
                dateName = "nsApi2Date"
            }
            "api-mirror.example" -> {
                ipPrefName = "nsApiSkIp"
                dateName = "nsApiSkDate"
            }
        }
        // With no stored entry the date is 0 and the address "0", so the first call always takes
        // the resolution path.
        val prevDate = prefs?.getLong(dateName, 0) ?: 0L
        val prevIpStr = prefs?.getString(ipPrefName, "0") ?: "0"
        // A stored address is reused until its date has passed
        val expired = System.currentTimeMillis() >= prevDate
        var newIp: InetAddress = if (!prevIpStr.equals("0") && !expired) {
            val cached = InetAddress.getByName(prevIpStr)
            val msg = "DNSc: " + hostname + " " + prevIpStr
            Log.d("CallFilter", msg)
            cached
        } else {
            // The main API host is never resolved through the system resolver; it always takes the
            // fixed literal address.
            val resolved = if (hostname == "api-main.example") {
                InetAddress.getByName("203.0.113.10")
            } else {
                InetAddress.getByName(hostname)
            }
            val prefs2 = ctx.getSharedPreferences("Settings", 0)
            val editor = prefs2?.edit()
            // 604800000 ms is seven days, so a resolved address is reused for a week before the
            // next real lookup.
            editor?.putLong(dateName, System.currentTimeMillis() + 604800000)
            editor?.putString(ipPrefName, resolved.hostAddress)
            editor?.apply()
            val msg = "DNSr: " + hostname + " " + resolved.hostAddress
            Log.d("CallFilter", msg)
            resolved
        }
        if (hostname == "api-main.example") {
            val prefixes = arrayOf("203", "94.", "90.", "138", "139", "159")
            // A null host address yields null, which is not in the array, so it is treated as a
            // mismatch too.
            val startsWithPrefix = newIp.hostAddress?.substring(0, 3) in prefixes
            // On a mismatch the cached entry is left as stored; only the returned address is
            // replaced by the fixed one.
            if (!startsWithPrefix) {
                // Reports the unexpected address and falls back to the fixed one
                try {
                    throw IOException()
                } catch (ex: IOException) {
                    CrashReporter.getInstance().log("ip monitor: " + newIp.hostAddress)
                    CrashReporter.getInstance().recordException(ex)
                    newIp = InetAddress.getByName("203.0.113.10")
                }
            }
        }
        // A single-element list, so OkHttp has no second address to try if this one fails.
        return listOf(newIp)
    }

    /**
     * Refreshes the stored address for one host in the background; the date and address names must
     * be the same pair that lookup uses for that host, or the refreshed entry is never read.
     */
    fun sendSubscriptionCheck(hostname: String, dateName: String, ipPrefName: String) {
        CoroutineScope(Dispatchers.IO).launch(
            block = ResolveHostContinuation(this, dateName, ipPrefName, hostname, null)
        )
    }

    /**
     * Builds a new component graph on every call and throws IllegalStateException before any
     * wiring when context is null.
     */
    fun getService(): AppComponent {
        val ctx = context
            ?: throw IllegalStateException(Context::class.java.canonicalName + " must be set")
        val appComponent = AppComponent()
        // The same base provider object is put into the component, the worker module and both
        // composite providers, so they all share it.
        val contextProvider = CachingProvider.of(BaseProvider.INSTANCE)
        appComponent.baseProvider = contextProvider
        val component = InstanceProvider(ctx)
        appComponent.contextInstance = component
        val helperFactory = ContextBoundFactory(component, 0)
        // One database provider is shared by the component, the merged provider and the worker
        // module.
        val dbProvider = CachingProvider.of(RootContentBinding(component, helperFactory, 6, false))
        appComponent.helperProvider = dbProvider
        val contextFactory = ContextBoundFactory(component, 1)
        appComponent.contextFactory = contextFactory
        val storeProvider = CachingProvider.of(StoreFactory(component))
        // This storage provider fills several slots at once (storage, storageAccess,
        // storageCleanup and two constructor arguments), so replacing it affects all of them.
        val storageProvider = CachingProvider.of(ProviderFactory(contextFactory, storeProvider))
        appComponent.storageProvider = storageProvider
        val storeFactory = StoreFactory()
        val storeBinding = StoreBinding(component, storageProvider, storeFactory)
        // Combines the base, database, binding and storage providers into the first part of the
        // final component provider.
        val mergedProvider = ProviderFactory(
            contextProvider, dbProvider, storeBinding, storageProvider, storageProvider
        )
        val primaryDefault = DefaultModule.primary
        val secondaryDefault = DefaultModule.secondary
        val wfModule = WorkerModule()
        wfModule.context = component
        wfModule.helper = dbProvider
        wfModule.storage = storageProvider
        wfModule.binding = storeBinding
        wfModule.base = contextProvider
        wfModule.storageAccess = storageProvider
        wfModule.primaryDefault = primaryDefault
        wfModule.secondaryDefault = secondaryDefault
        wfModule.storageCleanup = storageProvider
        val workProvider = StoreBinding(
            contextProvider, storageProvider, storeBinding, storageProvider
        )
        // The top-level provider merges the combined providers, the worker module and the work
        // binding, so the worker module must be fully filled in before this point.
        appComponent.componentProvider = CachingProvider.of(
            ProviderFactory(
                mergedProvider,
                wfModule,
                workProvider
            )
        )
        return appComponent
    }

    /**
     * Finds the first line of the "<db>.txt" list that equals a digit prefix of the number and
     * maps that line's flag in "<db>_index.txt" to a verdict; the index file must hold one flag
     * character per line, at the same position.
     */
    fun lookupPhoneResult(phone: String, db: String): CallRecord {
        val ctx = context!!
        // Default verdict, returned when nothing matches, when a matching line has flag '6' or
        // '7', or when a file cannot be read.
        val result = CallRecord(phone, "", "", "0", "0", null, null, 480)
        try {
            val filesPath = ctx.filesDir.toString()
            val file = File("$filesPath/", "$db.txt")
            // Keeps only digits, so "+7 (900) 123-45-67" becomes "79001234567" and a list line
            // "7900" matches on its four-digit prefix.
            val digits = phone.filter { c -> c.isDigit() }
            val lines = ArrayList(file.readLines())
            // Digit prefixes of the number, one per line length
            val cache = LinkedHashMap<Int, String>()
            lines.forEachIndexed { idx, line ->
                val len = line.length
                // Line lengths repeat, so each prefix length is cut from the digits only once. A
                // line longer than the digit string gets the whole number, which it cannot equal.
                val prefixKey = cache.getOrPut(len) { digits.take(len) }
                // An empty line would equal the zero-length prefix and match every number, so it
                // is excluded.
                if (line == prefixKey && line != "") {
                    // The index file is read again for each matching line, so a number matching
                    // many entries reads it many times.
                    val indexFile = File("$filesPath/", "${db}_index.txt")
                    // The character at the line's index is its flag; flags other than those tested
                    // below let the scan go on to later lines.
                    val flagChar = indexFile.readText(Charsets.UTF_8)[idx]
                    if (flagChar == '1' || flagChar == '2') {
                        // Flags '1' and '2' return a verdict that names the list file as its
                        // source.
                        return CallRecord(phone, "", db, "7", "109", null, null, 480)
                    }
                    if (flagChar == '3' || flagChar == '4') {
                        val cloudStr = ctx.getString(R.string.cloud_list)
                        // Flags '3' and '4' return a verdict naming the cloud list from resources
                        // instead of the file name.
                        return CallRecord(phone, "", cloudStr, "8", "509", null, null, 480)
                    }
                    if (flagChar == '6' || flagChar == '7') {
                        return result
                    }
                }
            }
        } catch (e: IOException) {}
        // Also reached after a read error, since the IOException is swallowed.
        return result
    }

    /**
     * Returns true only for HTTP 202 (active) or 204 (inactive); any other status or an exception
     * returns false and leaves the subscription flags untouched, apart from "subDate".
     */
    fun sendPurchaseVerification(type: Int, token: String, order: String): Boolean {
        val url = URL(LocalServer.url(context!!, "https://api-main.example:61980/secureReceiver3v1.php"))
        val ctx = context!!
        // Sends an empty app id when the "Security" preferences hold no key.
        val securityPrefs = ctx.getSharedPreferences("Security", 0)
        val appId = securityPrefs?.getString("key", "") ?: ""
        val formBuilder = FormBody.Builder()
        formBuilder.add("app_id", appId)
        formBuilder.add("purchase_token", token)
        formBuilder.add("order_id", order)
        val requestBody = formBuilder.build()
        Log.d("Callfilter__", "HTTP request")
        // Kind 9 keeps the given context, and the instance serves as the client's resolver so the
        // host goes through the address cache.
        val ctxHelper = CallFilterHelper(ctx, 9)
        val reqBuilder = Request.Builder()
        reqBuilder.url(url)
        reqBuilder.method("POST", requestBody)
        val okRequest = reqBuilder.build()
        val clientBuilder = OkHttpClient.Builder()
        clientBuilder.dns(ctxHelper)
        // Each phase, and the whole call, is capped at five seconds.
        clientBuilder.connectTimeout(5000L, TimeUnit.MILLISECONDS)
        clientBuilder.writeTimeout(5000L, TimeUnit.MILLISECONDS)
        clientBuilder.readTimeout(5000L, TimeUnit.MILLISECONDS)
        clientBuilder.callTimeout(5000L, TimeUnit.MILLISECONDS)
        val httpClient = clientBuilder.build()
        // "0" stands for no usable body; an empty body is turned into "0" as well.
        var statusStr = "0"
        var success = false
        // Stays null unless the server answers 202 or 204, which skips every branch below that
        // tests it.
        var active: Boolean? = null
        try {
            val response = httpClient.newCall(okRequest).execute()
            val httpStatus = response.code
            statusStr = response.body?.string() ?: "0"
            if (statusStr == "") statusStr = "0"
            Log.d("Callfilter__", "HTTP client: $httpStatus, $statusStr")
            // The status code alone decides the outcome; the body is only read as an expiry time.
            when (httpStatus) {
                202 -> {
                    active = true
                    success = true
                }
                204 -> {
                    active = false
                    success = true
                }
            }
        } catch (ex: UnknownHostException) {
            Log.d("CallFilter", "not OK! ")
        } catch (ex: ConnectException) {
            Log.d("CallFilter", "not OK! ")
        } catch (ex: IOException) {
            Log.d("CallFilter", "not OK! ")
        } catch (ex: Exception) {
            Log.d("CallFilter", "not OK! ")
        }
        // "subDate" is written whatever the outcome of the request, so a failed call stores "0".
        val prefs = ctx.getSharedPreferences("Settings", 0)
        val editor = prefs?.edit()
        editor?.putString("subDate", statusStr)
        editor?.apply()
        // Read before any change below, so it reflects the state from before this check.
        val wasSubscribed = prefs?.getBoolean("isSubscribed", false) ?: false
        // Shows the expired notice only on the change from subscribed to inactive, not on every
        // inactive answer.
        if (wasSubscribed && active == false) {
            CallFilterHelper(ctx, 4).showExpiryNotification(0)
        }
        // An inactive answer clears the flag, remembers the token and order, and raises the update
        // interval to 24 hours if it was shorter.
        if (active == false) {
            editor?.putBoolean("isSubscribed", false)
            editor?.putString("token", token)
            editor?.putString("order", order)
            val currentHour = prefs?.getInt("updateTime", 24) ?: 24
            if (currentHour < 24) {
                editor?.putInt("updateTime", 24)
            }
            editor?.apply()
        }
        // The response body holds the expiry time in seconds
        if (active == true && statusStr != "0") {
            // Example: a body meaning three days from now gives remaining near 259,200,000 ms.
            val expiryMs = 1000 * statusStr.toLong()
            Log.d("Callfilter", "TS: $expiryMs")
            val remaining = expiryMs - System.currentTimeMillis()
            Log.d("Callfilter", "tDiff: $remaining")
            val alreadySent = prefs?.getBoolean("isSent", false) ?: false
            // Warns once when fewer than five days (432,000,000 ms) but more than one second
            // remain, and records that with "isSent".
            if (remaining < 432000000L && remaining > 1000L && !alreadySent) {
                CallFilterHelper(ctx, 4).showExpiryNotification(5)
                editor?.putBoolean("isSent", true)
                editor?.apply()
            }
            // Clears "isSent" once more than 30 days (2,592,000,000 ms) remain, so the warning can
            // fire again before the next expiry.
            if (alreadySent && remaining > 2592000000L) {
                editor?.putBoolean("isSent", false)
                editor?.apply()
            }
        }
        // On the change to active the interval drops to one hour and the update job is rescheduled
        // with an hour's delay.
        if (active == true && !wasSubscribed) {
            editor?.putInt("updateTime", 1)
            editor?.apply()
            UpdateScheduler.resetSchedule(ctx)
            UpdateScheduler.scheduleUpdate(ctx, 3600000L)
        }
        // Only purchase type 2 sets "isSubscribed" here; other types can be active without setting
        // the flag.
        if (active == true && type == 2) {
            editor?.putBoolean("isSubscribed", true)
            editor?.apply()
        }
        return success
    }

    /**
     * Schedules the periodic update job only when job 89 is not already pending, then always sets
     * the repeating alarm.
     */
    fun scheduleUpdates() {
        val ctx = context
        if (ctx != null) {
            val jobScheduler = ctx.getSystemService(Context.JOB_SCHEDULER_SERVICE) as JobScheduler
            val jobs = jobScheduler.allPendingJobs
            var found = false
            for (job in jobs) {
                if (job.id == 89) {
                    found = true
                    break
                }
            }
            if (!found) {
                val prefs = ctx.getSharedPreferences("Settings", 0)
                // The six-hour default is never used, since isUpdateEnabled always returns true.
                var hours = 6
                if (isUpdateEnabled()) {
                    hours = prefs?.getInt("updateTime", 1) ?: 1
                }
                // Example: "updateTime" 24 gives 24 × 3600 × 1000 = 86,400,000 ms; a missing value
                // gives one hour.
                UpdateScheduler.scheduleUpdate(ctx, hours * 3600 * 1000L)
            }
        }
        if (ctx != null) {
            val alarmManager = ctx.getSystemService(Context.ALARM_SERVICE) as AlarmManager
            val intent = Intent(ctx, UpdateReceiver::class.java)
            val pendingIntent = PendingIntent.getBroadcast(ctx, 6633, intent, PendingIntent.FLAG_IMMUTABLE)
            // Fires at once and then every hour; request code 6633 with the same intent targets
            // the same PendingIntent, so a new call replaces the earlier alarm rather than adding
            // one.
            alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis(), 3600000L, pendingIntent)
        }
    }

    @Throws(PackageManager.NameNotFoundException::class)
    fun getApplicationInfo(pkg: String, flags: Int): ApplicationInfo {
        return context!!.packageManager.getApplicationInfo(pkg, flags)
    }

    @Throws(PackageManager.NameNotFoundException::class)
    fun getPackageInfo(pkg: String, flags: Int): PackageInfo {
        return context!!.packageManager.getPackageInfo(pkg, flags)
    }

    /**
     * A call from this process's own uid is checked against this app; other callers are checked by
     * the package name the platform gives for their uid.
     */
    fun isCallerInstantApp(): Boolean {
        val callingUid = Binder.getCallingUid()
        val myUid = android.os.Process.myUid()
        val ctx = context
        if (callingUid == myUid) {
            return CallbackHelper.isInstantApp(ctx)
        }
        // On versions without instant app support, or when the uid has no name, the answer is
        // false.
        if (VersionCheck.supportsInstantApps()) {
            val callingPackage = ctx!!.packageManager.getNameForUid(Binder.getCallingUid())
            if (callingPackage != null) {
                return ctx.packageManager.isInstantApp(callingPackage)
            }
        }
        return false
    }

    /**
     * Always true, which makes scheduleUpdates read the stored interval.
     */
    fun isUpdateEnabled(): Boolean = true

    /**
     * Stores the subscription flag, token and order first, then starts the background task with
     * the same token and order.
     */
    fun markSubscribed(token: String, order: String) {
        val ctx = context!!
        val prefs = ctx.getSharedPreferences("Settings", 0)
        val editor = prefs?.edit()
        editor?.putBoolean("isSubscribed", true)
        editor?.putString("token", token)
        editor?.putString("order", order)
        editor?.apply()
        launchSubscriptionTask(this, token, order)
    }

    /**
     * Probes the hosts in list order with HEAD requests and returns the first that answers 200,
     * with or without its port; if none does, or context is null, it returns the main host with
     * port 61980.
     */
    fun findReachableHost(path: String): String {
        // Allows network calls on the current thread, since the probes below run synchronously on
        // the caller's thread.
        StrictMode.setThreadPolicy(StrictMode.ThreadPolicy.Builder().permitAll().build())
        val ctx = context
        if (ctx != null) {
            val langCountry = Locale.getDefault().language + "-" + Locale.getDefault().country
            val securityPrefs = ctx.getSharedPreferences("Security", 0)
            val appId = securityPrefs?.getString("key", "") ?: ""
            // Identifies the app id, the default locale as "language-country" and the device model
            // and API level on every probe.
            val userAgent = "CallFilter 1224 ${appId}--$langCountry (${Build.BRAND} ${Build.MODEL}, API ${Build.VERSION.SDK_INT})"
            val ctxHelper = CallFilterHelper(ctx, 9)
            // Each host is tried with the port first and then without, except the mirror, which is
            // tried without the port first.
            val hostList = listOf("api-main.example:61980", "api-main.example", "api-backup.example:61980", "api-backup.example", "api-mirror.example", "api-mirror.example:61980")
            for (host in hostList) {
                val reqBuilder = Request.Builder()
                reqBuilder.method("HEAD", null)
                reqBuilder.header("User-Agent", userAgent)
                reqBuilder.url(LocalServer.url(ctx, "https://$host$path"))
                val okRequest = reqBuilder.build()
                val clientBuilder = OkHttpClient.Builder()
                clientBuilder.dns(ctxHelper)
                clientBuilder.connectTimeout(1000L, TimeUnit.MILLISECONDS)
                clientBuilder.writeTimeout(1000L, TimeUnit.MILLISECONDS)
                clientBuilder.readTimeout(1000L, TimeUnit.MILLISECONDS)
                // At most two seconds per host, so six failing hosts take about twelve seconds
                // before the fallback is returned.
                clientBuilder.callTimeout(2000L, TimeUnit.MILLISECONDS)
                val httpClient = clientBuilder.build()
                Log.d("CallFilter", "Trying $host... https://$host$path")
                try {
                    val response = httpClient.newCall(okRequest).execute()
                    val statusCode = response.code
                    val bodyStr = response.body?.string() ?: "0"
                    Log.d("Callfilter", "HTTP client: $statusCode, $bodyStr")
                    // Any other status, such as 404, moves on to the next host just like an
                    // exception.
                    if (statusCode == 200) {
                        return host
                    }
                } catch (ex: UnknownHostException) {
                    Log.d("CallFilter", "$host not OK! UnknownHostException")
                } catch (ex: ConnectException) {
                    Log.d("CallFilter", "$host not OK! ConnectException")
                } catch (ex: IOException) {
                    Log.d("CallFilter", "$host not OK! IOException")
                } catch (ex: Exception) {
                    Log.d("CallFilter", "$host not OK! Exception")
                }
            }
        }
        return "api-main.example:61980"
    }

    /**
     * Mode 0 shows the "expired" text and any other mode the "expires soon" text; the notification
     * opens the subscription screen.
     */
    fun showExpiryNotification(mode: Int) {
        val ctx = context!!
        val notificationManager = ctx.getSystemService("notification") as NotificationManager
        // Notification channels exist only from API 26, so older versions skip creating the
        // "Errors" channel.
        if (Build.VERSION.SDK_INT >= 26) {
            val channel = NotificationChannels.errorsChannel()
            NotificationChannels.enableErrorsLights(channel)
            notificationManager.createNotificationChannel(channel)
        }
        val intent = Intent(ctx, SubscriptionManagerActivity::class.java)
        val pendingIntent = PendingIntent.getActivity(ctx, 0, intent, 335544320)
        val message = if (mode == 0) ctx.getString(R.string.subsExpired)
                      else ctx.getString(R.string.subsExxpiresSoon)
        val title = ctx.getString(R.string.actionReq)
        val desc = ctx.getString(R.string.pleaseRenewSubs)
        val actionText = ctx.getString(R.string.buttonRenewSubs)
        val builder = NotificationBuilder(ctx, "Errors")
        builder.setSmallIcon(R.drawable.ic_information_outline)
        builder.setColor(Color.argb(255, 255, 0, 0))
        builder.setContentTitle(message)
        builder.setContentText("$title $desc")
        builder.addAction(R.drawable.ic_information_outline, actionText, pendingIntent)
        builder.setAutoCancel(true)
        builder.setContentIntent(pendingIntent)
        val notification = builder.build()
        // Records a non-fatal report with the subscription state
        try {
            // An exception is created only so the crash reporter records a non-fatal event
            // together with the app id and the subscription flag.
            throw IOException()
        } catch (ex: IOException) {
            val securityPrefs = ctx.getSharedPreferences("Security", 0)
            val appId = securityPrefs?.getString("key", "") ?: ""
            val settingsPrefs = ctx.getSharedPreferences("Settings", 0)
            val isSub = settingsPrefs?.getBoolean("isSubscribed", false) ?: false
            CrashReporter.getInstance().log("Licence expiration")
            CrashReporter.getInstance().log("App ID is $appId")
            if (isSub) CrashReporter.getInstance().log("isSubscribed = true")
            CrashReporter.getInstance().recordException(ex)
        }
        // A fixed id, so a new expiry notice replaces the previous one instead of stacking.
        notificationManager.notify(71, notification)
    }

    /**
     * Shows the last blocked number with its reason; a tap or the action button opens the main
     * screen.
     */
    fun showBlockedNotification(number: String, why: String) {
        val ctx = context!!
        val notificationManager = ctx.getSystemService("notification") as NotificationManager
        if (Build.VERSION.SDK_INT >= 26) {
            val channel = NotificationChannels.notificationsChannel()
            NotificationChannels.enableNotificationsLights(channel)
            notificationManager.createNotificationChannel(channel)
        }
        val mainIntent = Intent(ctx, MainActivity::class.java)
        // FLAG_CANCEL_CURRENT replaces any earlier pending intent with request code 0 for this
        // activity intent.
        val mainPendingIntent = PendingIntent.getActivity(ctx, 0, mainIntent, PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        val builder = NotificationBuilder(ctx, "Notifications")
        builder.setSmallIcon(R.drawable.ic_phone_cancel)
        builder.setColor(Color.argb(255, 255, 0, 0))
        builder.setContentTitle(ctx.getString(R.string.sIfBlockTitle))
        builder.setContentText(ctx.getString(R.string.sIfBlockLast) + " $why ($number)")
        builder.setLargeIcon(BitmapFactory.decodeResource(ctx.resources, R.drawable.ic_negative))
        builder.setAutoCancel(true)
        builder.setContentIntent(mainPendingIntent)
        builder.addAction(R.drawable.ic_negative, ctx.getString(R.string.sIfBlockShowAll), mainPendingIntent)
        val notification = builder.build()
        // Id 1 is reused, so each blocked call replaces the previous notice.
        notificationManager.notify(1, notification)
    }

    /**
     * Checks that the measurement logger is initialized before logging the start-up message;
     * context may be null here.
     */
    fun startMeasurementService() {
        val measurementService = AppController.getInstance(context, null, null).logger
        AppController.checkInitialized(measurementService)
        measurementService.info.log("Local AppMeasurementService is starting up")
    }

    /**
     * Returns the same logger as startMeasurementService after the same initialization check.
     */
    fun getMeasurementLogger(): Logger {
        val logger = AppController.getInstance(context, null, null).logger
        AppController.checkInitialized(logger)
        return logger
    }

    companion object {
        @JvmStatic
        fun initMessaging(helper: CallFilterHelper) {
            FirebaseMessaging.getInstance().token.addOnCompleteListener(RefreshPurchasesListener(25))
            if (helper.context != null) {
                CoroutineScope(Dispatchers.IO).launch(block = StartupSyncTask(helper, null))
            }
            // The host "web.example" uses the default "nsDate"/"nsIp" pair, which lookup also uses
            // for any host it does not name.
            helper.sendSubscriptionCheck("web.example", "nsDate", "nsIp")
            helper.sendSubscriptionCheck("api-main.example", "nsApiDate", "nsApiIp")
            helper.sendSubscriptionCheck("api-backup.example", "nsApi2Date", "nsApi2Ip")
            helper.sendSubscriptionCheck("api-mirror.example", "nsApiSkDate", "nsApiSkIp")
        }

        @JvmStatic
        fun launchSubscriptionTask(helper: CallFilterHelper, token: String?, order: String?) {
            val persistTask = PersistTask(helper, token, order, 1, null)
            val context = EmptyCoroutineContext
            val start = CoroutineStart.DEFAULT
            GlobalScope.launch(context, start, persistTask)
        }
    }
}
