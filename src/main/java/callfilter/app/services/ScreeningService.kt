/*
 * Decides for each incoming or outgoing call handed over by the telecom framework whether to let
 * it ring, reject it or silence it, and records and announces that decision. onScreenCall reloads
 * the Settings preferences into the shared settings field and resets screeningMode, and the helper
 * methods read both, so they must run after it within the same call. A number passes through
 * ordered checks: outgoing calls and paused filtering, hidden numbers, the black and white list
 * cache, contacts, then an online query for subscribers, or an offline list, the lookup cache and
 * the database files. The first check that settles the call responds and returns. The CallRecord
 * type chosen on the way decides blocking, while its typeData picks the label that getCategoryText
 * produces for respondInMode and the notifications.
 */
package callfilter.app.services

import android.Manifest
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.job.JobInfo
import android.app.job.JobScheduler
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.database.Cursor
import android.database.sqlite.SQLiteException
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.PersistableBundle
import android.os.StrictMode
import android.provider.ContactsContract
import android.telecom.Call
import android.telecom.CallScreeningService
import android.telecom.CallScreeningService.CallResponse
import android.telephony.PhoneNumberUtils
import android.util.Log
import androidx.annotation.RequiresApi
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import callfilter.app.AskActivity
import callfilter.app.MainActivity
import callfilter.app.R
import callfilter.app.addReview_negative
import callfilter.app.receivers.AddBWfromNotification
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import okhttp3.Request
import search.DatabaseFileSearch
import app.db.CallRecord
import app.db.CallsCacheHelper
import app.callfilter.LocalServer
import app.subscription.CallFilterHelper
import java.io.BufferedInputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.IOException
import java.net.ConnectException
import java.net.URL
import java.net.UnknownHostException
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit

/**
 * Each path through onScreenCall ends in respondToCall with a response built by rejectCallResponse
 * or allowCallResponse; the remaining methods log, count and notify around that decision.
 */
class ScreeningService:CallScreeningService() {
    /**
     * Null until onScreenCall loads it, so every "?:" fallback in the helpers returns the literal
     * default when a helper runs before that.
     */
    var settings: SharedPreferences? = null
    /**
     * 1 means alert-only: respondInMode then starts the alert service and allows the call for any
     * labelled number. onScreenCall sets it back to 0 at the start of every screening.
     */
    var screeningMode = 0

    /**
     * Read, add one, write back in the Main preferences; apply() stores the new value in the
     * background, so the method returns without waiting for disk.
     */
    fun incrementBlockCounter() {
        val sp_main = applicationContext.getSharedPreferences("Main",MODE_PRIVATE)
        val editor = sp_main.edit()
        val bCount = sp_main.getInt("blockCounter", 0) + 1
        editor.putInt("blockCounter", bCount)
        editor.apply()
    }

    fun notifyBlocked(msg: CallRecord) {
        // Defaults to true both when the key is absent and when settings has not been loaded.
        val notifyBlock = settings?.getBoolean("notifyIfBlocking", true)?: true
        if (notifyBlock) {
            var txt = getCategoryText(msg)
            // A company of "0" is treated like an empty one, so only a real name is appended; e.g.
            // category text "T" and company "X" give "T, X".
            if (msg.company != "0") {
                txt += if (msg.company != "") {
                    ", ${msg.company}"
                } else {
                    ""
                }
            }
            CallFilterHelper(applicationContext, false, 0).showBlockedNotification(msg.phone, txt)
        }
    }

    /**
     * Stores the call in the recent-calls table and, for a first sighting of an unclassified
     * number, asks the user through a notification how to treat it. recent is passed on to
     * addToRecentCalls unchanged; a value of 1 marks a repeat inside the isRecentCall window and
     * also suppresses the prompt.
     */
    fun saveCallAndNotify(msg: CallRecord, recent: Int) {
        // log call in DB
        val db = CallsCacheHelper(this, 2)
        val receivedFormat: DateFormat = SimpleDateFormat("dd.MM.yyyy H:mm", Locale.getDefault())
        receivedFormat.timeZone = TimeZone.getDefault()
        val ts = receivedFormat.format(Date())
        val nCall = CallRecord(msg.phone, ts, msg.company, msg.type, msg.typeData)
        nCall.isOnline = msg.isOnline
        // The prompt appears only for a type outside the seven listed, such as the "0" a fresh
        // CallRecord starts with, and only when recent is 0; a black-list hit of type "1" or a
        // contact of type "6" never prompts.
        if (msg.type != "1" && msg.type != "5" && msg.type != "6" && msg.type != "2" && msg.type != "4" && msg.type != "7" && msg.type != "8" && recent == 0) {
            val notAsk = settings?.getBoolean("notAsk", false) ?: false
            if (!notAsk) {
                // notification
                val context = applicationContext
                val phone = msg.phone
                val mgr = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                // Creating the channel on every prompt is harmless because the system keeps an
                // existing channel with the same ID.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    val channel = NotificationChannel("Questions", "Questions", NotificationManager.IMPORTANCE_DEFAULT)
                    channel.enableLights(true)
                    mgr.createNotificationChannel(channel)
                }
                val ind1 = Intent(context, AskActivity::class.java)
                ind1.putExtra("phone", phone)
                // Tapping the notification body and the More action both open AskActivity with the
                // number in the phone extra.
                val pIntent1 = PendingIntent.getActivity(
                    context, 0, ind1,
                    PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
                // The Block action opens addReview_negative for the same number.
                val ind2 = Intent(context, addReview_negative::class.java)
                ind2.putExtra("phone", phone)
                val pIntent2 = PendingIntent.getActivity(context, 0, ind2, PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE)
                // The Don't-block action does not open a screen; it sends a broadcast asking
                // AddBWfromNotification to put the number on the white list.
                val ind3 = Intent(context, AddBWfromNotification::class.java)
                ind3.putExtra("action", "addWhiteList")
                ind3.putExtra("phone", phone)
                val pIntent3 = PendingIntent.getBroadcast(context, 1, ind3, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
                val nb = NotificationCompat.Builder(context, "Questions")
                    .setSmallIcon(R.drawable.ic_help_circle)
                    .setColor(Color.argb(255, 255, 0, 0))
                    .setContentTitle(String.format(context.getString(R.string.sAskActionTitle), phone))
                    .setContentText(context.getString(R.string.sAskActionText))
                    .setLargeIcon(BitmapFactory.decodeResource(context.resources, R.drawable.ic_question))
                    .setAutoCancel(true)
                    .setContentIntent(pIntent1)
                    .addAction(
                        R.drawable.ic_negative,
                        context.getString(R.string.sAskActionBlockButton), pIntent2
                    )
                    .addAction(
                        R.drawable.ic_positive,
                        context.getString(R.string.sAskActionNotBlockButton), pIntent3
                    )
                    .addAction(
                        R.drawable.ic_question,
                        context.getString(R.string.sAskActionMoreButton), pIntent1
                    )
                // Fixed ID 33, so a new question replaces one that is still on screen instead of
                // stacking.
                mgr.notify(33, nb.build())
            }

        }
        // The call is saved whether or not a prompt was shown.
        db.addToRecentCalls(nCall, recent)
    }

    /**
     * Logs calls decided by the contacts rule. mode 1 stores type "2" for a rejected non-contact;
     * any other value, such as the 5 used for an allowed contact, stores type "4". Both typeData
     * end in "9", so getCategoryText labels them with the contacts-only text. The record is always
     * saved with recent 0.
     */
    fun logCallRecord( msg: CallRecord, mode: Int ) {
        // log rejected call in the recent calls db
        val db = CallsCacheHelper(this, 2)
        val receivedFormat: DateFormat
        receivedFormat = SimpleDateFormat("dd.MM.yyyy H:mm", Locale.getDefault())
        receivedFormat.timeZone = TimeZone.getDefault()
        val ts = receivedFormat.format(Date())
        val nCall : CallRecord
        if (mode == 1) {
            nCall = CallRecord(msg.phone, ts, "","2", "209")
        } else {
            nCall = CallRecord(msg.phone, ts, "","4", "409")
        }
        db.addToRecentCalls(nCall, 0)
    }

    /**
     * Both variants keep the call out of the call log and suppress its notification; only the way
     * the caller is turned away differs.
     */
    fun rejectCallResponse(): CallResponse {
        var rejectCallResponse = CallResponse.Builder()
                .setDisallowCall(true)
                .setRejectCall(true)
                .setSkipCallLog(true)
                .setSkipNotification(true)
                .build()
        // setSilenceCall exists only from API 29, so below it muteCalls is ignored and the call is
        // always rejected.
        if (Build.VERSION.SDK_INT >= 29) {
            val time = System.currentTimeMillis()
            if (settings?.getBoolean("muteCalls", false)?: false) {
                // silence the call instead of rejecting it
                rejectCallResponse = CallResponse.Builder()
                        .setDisallowCall(true)
                        .setSilenceCall(true)
                        .setSkipCallLog(true)
                        .setSkipNotification(true)
                        .build()
            }
        }

        return rejectCallResponse
    }

    /**
     * The order of checks below is the order of priority; a later check never runs once an earlier
     * one has responded.
     */
    override fun onScreenCall(details: Call.Details) {
        val time = System.currentTimeMillis()
        // get prefs
        settings = applicationContext.getSharedPreferences("Settings", MODE_PRIVATE)

        // Update scheduling is triggered on every screened call, before any decision is made.
        val u = CallFilterHelper(this, false, 0)
        u.scheduleUpdates()

        // pass outgoing calls
        if (Build.VERSION.SDK_INT >= 29) {
            // callDirection exists only from API 29; outgoing calls are passed at once without
            // logging or counting.
            if (details.callDirection == Call.Details.DIRECTION_OUTGOING) {
                // pass
                respondToCall(details, allowCallResponse())
                return
            }
        }

        var blocked = false

        // Get the phone number
        // For hidden numbers, we may be here with null or IllegalStateException
        var phone: String
        try {
            // The handle can be missing for withheld numbers; both failures map to the "hidden"
            // value checked below.
            phone = details.handle.schemeSpecificPart
        } catch (e: java.lang.NullPointerException){
            phone = "hidden"
        } catch (e: IllegalStateException ){
            phone = "hidden"
        }

        // filtering is paused until the stored time, except in hybrid mode
        val extend = settings?.getLong("disable", 0)
        screeningMode = 0

        if (extend!= null) {
            if (extend > System.currentTimeMillis()) {
                if (!(settings?.getBoolean("hybridMode", false) ?: false)) {
                    respondToCall(details, allowCallResponse())
                    return
                } else {
                    // Alert-only mode for this call; each call starts again in mode 0.
                    screeningMode = 1 // in other modes we don't go further
                }
            }
        }

        // process hidden numbers
        if (phone == "hidden") {
            // Hidden numbers are blocked unless blockHiddenSet was turned off. The blocked record
            // is counted and notified, the allowed one only logged; both use the hidden-number
            // text directly as the alert title.
            if (settings?.getBoolean("blockHiddenSet", true) ?: true) {
                val tmpName = getString(R.string.hiddenNum)
                val msg = CallRecord(tmpName, "", "", "1", "1000")
                incrementBlockCounter()
                notifyBlocked(msg)
                saveCallAndNotify(msg, 0)
                respondInMode(details, getString(R.string.hiddenNum), 1, "")
                respondToCall(details, rejectCallResponse())
            } else {
                val tmpName = getString(R.string.hiddenNum)
                val msg = CallRecord(tmpName, "", "", "5", "5000")
                saveCallAndNotify(msg, 0)
                respondInMode(details, getString(R.string.hiddenNum), 1, "")
                respondToCall(details, allowCallResponse())
            }
            return

        } else {

            // E164 phone number normalization, digits only as a fallback
            var phoneE164 = PhoneNumberUtils.formatNumberToE164(phone, getString(R.string.defaultCountryIso))
            if (phoneE164 == null) {
                phoneE164 = phone.toCharArray().filter { it.isDigit() }.joinToString(separator = "")
            }
            phone = phoneE164

            // skip too short numbers
            if (phone.length < 2) {
                respondToCall(details, allowCallResponse())
                return
            }

            // Create empty call record
            var currCall = CallRecord(phone, "", "", "0", "0")

            // black and white list check
            val check = object {
                // Looks the number up in the list cache (helper mode 1). Returns true when a list
                // entry decided the call and it has already been answered, false to let
                // onScreenCall continue.
                fun checkCache(phone: String, ctx: Context): Boolean {
                    val db = CallsCacheHelper(ctx, 1)
                    val checkResult = db.findEntry(ctx, phone, true)

                    // A status above 0 means the number is listed: 1 rejects it, any other
                    // positive value allows it.
                    if (checkResult.status > 0) {
                        // 1 - found in the black list, other positive values - white list
                        val txtAdditional = checkResult.who
                        if (checkResult.status == 1) {
                            // A repeat within 240 seconds is only logged with recent 1 and
                            // currCall left unclassified, so it is not counted or notified again.
                            if (!isRecentCall(phone)) {
                                currCall.company = txtAdditional
                                // Type "1" with a typeData ending in "9" makes getCategoryText use
                                // the black-list text instead of a numbered category.
                                currCall.type = "1"
                                currCall.typeData = "109"
                                incrementBlockCounter()
                                notifyBlocked(currCall)
                                saveCallAndNotify(currCall, 0)
                            } else {
                                saveCallAndNotify(currCall, 1)
                            }
                            val txt = getString(R.string.sRecentBlackList)
                            respondInMode(details, txt, 1, txtAdditional)
                            respondToCall(details, rejectCallResponse())
                        } else {
                            if (!isRecentCall(phone)) {
                                currCall.company = txtAdditional
                                currCall.type = "5"
                                currCall.typeData = "509"
                                saveCallAndNotify(currCall, 0)
                            } else {
                                saveCallAndNotify(currCall, 1)
                            }
                            val txt = getString(R.string.sRecentWhiteList)
                            respondInMode(details, txt, 5, txtAdditional)
                            respondToCall(details, allowCallResponse())
                        }
                        return true
                    }
                    return false
                }
            }

            // Here blocked means "settled by the list"; further down the same variable is reused
            // to mean "still unsettled, go on to the number lookups".
            blocked = check.checkCache(phone, applicationContext)

            // if no matches, continue...
            if (!blocked) {
                // contacts check
                val ignoreContacts = settings?.getBoolean("ignoreContacts", false) ?: false
                val expectContacts = settings?.getBoolean("expectContacts", false) ?: false
                val hideContacts = settings?.getBoolean("hideContacts", false) ?: false
                val notifyIfBlocking = settings?.getBoolean("notifyIfBlocking", true) ?: false

                // expectContacts mode: only contacts may ring. A contact is logged unless
                // hideContacts is set, a stranger is notified, logged as type "2", counted and
                // rejected.
                val exists = object {
                    fun checkList(ctx: Context) {
                        if (isContact(ctx, currCall.phone)) {
                            if (!hideContacts) {
                                logCallRecord(currCall, 5)
                            }
                            respondToCall(details, allowCallResponse())
                        } else {
                            // block if number is not in contacts
                            if (notifyIfBlocking) {
                                CallFilterHelper(applicationContext, false, 0).showBlockedNotification(currCall.phone, getString(R.string.sBlockAllExpectContacts))
                            }
                            logCallRecord(currCall, 1)
                            incrementBlockCounter()
                            respondToCall(details, rejectCallResponse())
                        }
                        // Clearing the flag stops the lookups below from running once the contacts
                        // rule has answered.
                        blocked = false
                    }
                }

                // contact check part
                if (expectContacts && ContextCompat.checkSelfPermission(applicationContext, Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED) {
                    exists.checkList(applicationContext)

                // pass contacts without further checks
                } else if (ignoreContacts && ContextCompat.checkSelfPermission(applicationContext, Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED) {
                        // ignoreContacts mode: a contact rings without lookups and is logged as
                        // type "6" unless hideContacts is set; a stranger goes on to the lookups.
                        if (isContact(applicationContext, currCall.phone)) {
                            if (!hideContacts) {
                                currCall.company = ""
                                currCall.type = "6"
                                currCall.typeData = "6091"
                                saveCallAndNotify(currCall, 0)
                            }
                            respondToCall(details, allowCallResponse())
                        } else {
                            blocked = true
                        }

                } else {
                    blocked = true
                }
            } else {
                // The list already responded, so nothing more is done for this call.
                return
            }

            if (blocked) {
                // The lookups start from an unclassified record of type "0".
                currCall = CallRecord(phone, "", "", "0", "0")
                // check server
                // only subscribers get the online check
                val isSubscribed = settings?.getBoolean("isSubscribed", false) ?: false
                val onlineMode = settings?.getBoolean("onlineMode", true)?: true
                val phoneName = settings?.getString("clName", "")?: ""
                // The online query runs only for subscribers with onlineMode, which defaults to
                // on; in any other case currCall stays offline and the offline checks handle it.
                if (isSubscribed && onlineMode) {
                    var cf_baseurl = "https://api.example/int-api/"

                    var ut_phone = phone
                    var net = true

                    val api = object {
                        // Builds the query from the number without its leading '+', the stored key
                        // and, optionally, the list name, then runs one blocking GET. Returns the
                        // body, "0" when the body is missing, or "-1" after any exception or a
                        // status other than 200; e.g. an HTTP 500 sets net to false and yields
                        // "-1".
                        fun androidSslGetQuery(ctx: Context): String {
                            if (ut_phone.toCharArray()[0].toString() == "+") {
                                ut_phone = ut_phone.substring(1)
                            }

                            val sp_sec = ctx.getSharedPreferences("Security",MODE_PRIVATE)
                            val key = sp_sec?.getString("key","")?: ""

                            var res: String

                            val settings = ctx.getSharedPreferences("Settings", MODE_PRIVATE)
                            val clName = settings?.getString("clName", "")?: ""
                            val clOnline: Boolean
                            if (settings != null) {
                                clOnline = settings.getBoolean("clOnline", false)
                            } else {
                                clOnline = false
                            }

                            // Send request to the server
                            if (clOnline && clName != "") {
                                // The list parameter is added only when clOnline is on and a list
                                // name is stored.
                                cf_baseurl = "${cf_baseurl}$ut_phone?id=${key}&list=${clName}"
                            } else {
                                cf_baseurl = "${cf_baseurl}$ut_phone?id=${key}"
                            }
                            // The request goes to whatever address LocalServer.url returns for the
                            // full query.
                            val url = URL(LocalServer.url(ctx, cf_baseurl))

                            val requ = Request.Builder()
                                .url(url)
                                .build()

                            // The helper is passed to OkHttp as its host-name resolver.
                            val hostResolver = CallFilterHelper(ctx, 9)
                            // 600 ms for connect, read, write and the whole call caps how long an
                            // unanswered server can hold up the screening.
                            val client = OkHttpClient.Builder()
                                .dns(hostResolver)
                                .connectTimeout(600, TimeUnit.MILLISECONDS)
                                .readTimeout(600, TimeUnit.MILLISECONDS)
                                .writeTimeout(600, TimeUnit.MILLISECONDS)
                                .callTimeout(600, TimeUnit.MILLISECONDS)
                                .build()
                            Log.d("Callfilter__","HTTP client start")

                            try {
                                // onScreenCall runs on the main thread, where StrictMode would
                                // otherwise reject the blocking network call below.
                                StrictMode.setThreadPolicy( StrictMode.ThreadPolicy.Builder().permitAll().build())

                                val response = client.newCall(requ).execute()
                                val responseCode = response.code
                                res = response.body?.string() ?: "0"
                                Log.d("Callfilter__", "HTTP client: $responseCode, $res")
                                net = (responseCode == 200)
                            } catch (e: UnknownHostException) {
                                Log.d("CallFilter", "not OK! UnknownHostException")
                                net = false
                                res = "0"
                            } catch (e: ConnectException) {
                                Log.d("CallFilter", "not OK! ConnectException")
                                net = false
                                res = "0"
                            } catch (e: IOException) {
                                Log.d("CallFilter", "not OK! IOException")
                                net = false
                                res = "0"
                            } catch (e: Exception) {
                                Log.d("CallFilter", "not OK! Exception")
                                net = false
                                res = "0"
                            }

                            // Any body received with a status other than 200 is discarded here.
                            if (!net) {
                                res = "-1"
                            }

                            return res
                        }
                    }

                    val server_res = api.androidSslGetQuery(applicationContext)

                    // 090 no record
                    if (server_res != "0" && server_res != "-1") {
                        var cat = server_res[0].toString()
                        if (cat != "1") {
                            cat = "5"
                        }
                        currCall = CallRecord(phone, "", "", cat, "${server_res[0]}9${server_res[2]}", "")
                        // A third character of "9" marks a list entry: type "1" becomes "7" and
                        // "5" becomes "8", and the stored clName becomes the company. E.g. "1x9"
                        // gives type "7" and typeData "199", labelled with the capitalised cloud
                        // list text.
                        if (server_res[2].toString() == "9") {
                            if (cat == "1") {
                                cat = "7"
                            }
                            if (cat == "5") {
                                cat = "8"
                            }
                            currCall.type = cat
                            currCall.company = phoneName
                        }
                        currCall.isOnline = true

                    } else if (server_res == "0") {
                        // A "0" reply counts as a definite answer: isOnline skips all offline
                        // checks, and typeData "090" ends in "0", so getCategoryText returns
                        // "undef" and respondInMode shows no alert.
                        currCall.isOnline = true
                        currCall.typeData = "090"
                    }
                }

                // offline checks
                if (!currCall.isOnline) {
                    if (settings?.getBoolean("clOffline", false) ?: false) {
                        val context = applicationContext
                        val ut = CallFilterHelper(context, false, 0)
                        val listName = settings?.getString("clName", "")?: ""
                        if (listName != "") {
                            // Only with clOffline on and a stored list name; the helper's record
                            // replaces currCall.
                            currCall = ut.lookupPhoneResult(phone, listName)
                        }
                    }

                    // offline DB from cache if no list entry
                    if (currCall.type == "0") {
                        currCall = CallRecord(phone, "", "", "0", "0")
                        var phoneOffline = phone
                        val context = applicationContext

                        // Checking cache here...
                        val cache = object {
                            // Returns type and type_data of the newest CallsCache row for the
                            // number, which still has its '+' here, after deleteOldCache has
                            // pruned the table. A miss or an SQL error, which is reported to
                            // Crashlytics, yields ("0", "0").
                            fun isCached() : Pair<String, String> {
                                // cache check
                                val db = CallsCacheHelper(context, 0)
                                db.deleteOldCache()
                                val database = db.readableDatabase
                                val sql = "SELECT * FROM CallsCache WHERE phone = ? ORDER BY timestamp DESC LIMIT 1"
                                val cur: Cursor
                                try {
                                    cur = database.rawQuery(sql, arrayOf(phoneOffline))
                                } catch (ex: SQLiteException) {
                                    FirebaseCrashlytics.getInstance().recordException(ex)
                                    return Pair("0", "0")
                                }

                                // LIMIT 1 means the count is either 0 or 1.
                                if (cur.count == 1) {
                                    cur.moveToFirst()
                                    val cacheResultCode = cur.getString(cur.getColumnIndex("type"))
                                    val cacheResultCat = cur.getString(cur.getColumnIndex("type_data"))
                                    cur.close()
                                    db.close()
                                    return Pair(cacheResultCode, cacheResultCat)
                                }

                                cur.close()
                                db.close()
                                return Pair("0", "0")
                            }
                        }

                        val cacheResult = cache.isCached()
                        // A cache hit is used as it is, and the database files are not read.
                        if (cacheResult.first != "0") {
                            currCall.type = cacheResult.first
                            currCall.typeData = cacheResult.second
                        } else {
                            // single or packed DB
                            if (phoneOffline.toCharArray()[0].toString() == "+") {
                                phoneOffline = phoneOffline.substring(1)
                            }

                            // FULL DATABASE checks
                            val bd = object {
                                // Searches the newer dddata file first and then the older zzdata
                                // file. Returns the type and typeData for the first match, or null
                                // when nothing matched or no old file could be opened.
                                fun checkDB() : Pair<String, String>? {
                                    // check if at least 2 digits exist
                                    if (phoneOffline.length > 1) {
                                        // new database check
                                        val dbPath: String =
                                            if (phoneOffline.length < 10) {
                                                "${context.filesDir}/dddata/dbssn.zdata"
                                            } else {
                                                "${context.filesDir}/dddata/db${phoneOffline.substring(0, 3)}.zdata"
                                            }

                                        // A missing new file, or one without a match, falls
                                        // through to the old-format check.
                                        if (File(dbPath).exists()) {
                                            // let's read data
                                            val zdb: FileInputStream
                                            try {
                                                zdb = FileInputStream(dbPath)
                                            } catch (e: FileNotFoundException) {
                                                return null
                                            }
                                            val buf = BufferedInputStream(zdb, 1024)
                                            val result = DatabaseFileSearch(phoneOffline, buf, dbPath).search()

                                            // process result
                                            if (result != "0") {
                                                var code_parsed = result[0].toString()
                                                if (code_parsed != "1") { // other categories
                                                    code_parsed = "5"
                                                }
                                                val category = "${result[0]}0${result[1]}"

                                                return Pair(code_parsed, category)
                                            }
                                        }

                                        // old database check, from the longest prefix to the shortest
                                        var dbName: String
                                        var oldDbPath: String

                                        // For long numbers the longest existing prefix file is
                                        // used, trying 6, 5, 4 and then 3 digits, e.g. db123456,
                                        // db12345, db1234, db123. The three-digit path is kept
                                        // even when that file is missing too.
                                        if (phoneOffline.length < 10) {
                                            oldDbPath = "${context.filesDir}/zzdata/dbssn.zdata"
                                            dbName = "ssn"
                                        } else {
                                            dbName = phoneOffline.substring(0, 6)
                                            oldDbPath = "${context.filesDir}/zzdata/db$dbName.zdata"
                                            if (!File(oldDbPath).exists()) {
                                                dbName = phoneOffline.substring(0, 5)
                                                oldDbPath = "${context.filesDir}/zzdata/db$dbName.zdata"
                                                if (!File(oldDbPath).exists()) {
                                                    dbName = phoneOffline.substring(0, 4)
                                                    oldDbPath = "${context.filesDir}/zzdata/db$dbName.zdata"
                                                    if (!File(oldDbPath).exists()) {
                                                        dbName = phoneOffline.substring(0, 3)
                                                        oldDbPath = "${context.filesDir}/zzdata/db$dbName.zdata"
                                                    }
                                                }
                                            }
                                        }

                                        val buf: BufferedInputStream
                                        try {
                                            val zdb = FileInputStream(oldDbPath)
                                            buf = BufferedInputStream(zdb, 1024)
                                        } catch (e: FileNotFoundException) {
                                            val fileName = "db$dbName.zdata"
                                            val indexFile = "${context.filesDir}/zzdata/index.dat"
                                            try {
                                                // a file that is not in the index is not an error
                                                if (File(indexFile).readLines().none { it == fileName }) {
                                                    return null
                                                }
                                            } catch (ex: Exception) {
                                            }

                                            // the database file is missing
                                            val notificationManager =
                                                context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                                val channel = NotificationChannel("Errors", "Errors", NotificationManager.IMPORTANCE_DEFAULT)
                                                channel.enableLights(true)
                                                notificationManager.createNotificationChannel(channel)
                                            }
                                            val nextIntent = Intent(context, MainActivity::class.java)
                                            val pIntent = PendingIntent.getActivity(
                                                context, 0, nextIntent,
                                                PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE
                                            )
                                            val nb = NotificationCompat.Builder(context, "Errors")
                                                .setSmallIcon(R.drawable.ic_information_outline)
                                                .setColor(Color.argb(255, 255, 0, 0))
                                                .setContentTitle(context.getString(R.string.sDbErrorTitle))
                                                .setContentText(context.getString(R.string.sDbErrorText))
                                                .setAutoCancel(true)
                                                .setContentIntent(pIntent)
                                            // Fixed ID 44, so repeated errors replace one
                                            // notification.
                                            notificationManager.notify(44, nb.build())
                                            return null
                                        }

                                        val result = DatabaseFileSearch(phoneOffline, buf, oldDbPath).search()
                                        if (result != "0") {
                                            var code_parsed = result[0].toString()
                                            if (code_parsed != "1") { // other categories
                                                code_parsed = "5"
                                            }
                                            val category = "${result[0]}0${result[1]}"

                                            return Pair(code_parsed, category)
                                        }
                                    }
                                    return null
                                }
                            }

                            // A match replaces currCall; no match leaves it at type "0", which is
                            // allowed below.
                            val bd_res = bd.checkDB()
                            if (bd_res != null) {
                                currCall = CallRecord(phone, "", "", bd_res.first, bd_res.second, "")
                            }
                        }

                    }
                }


                // Only types "1" and "7" are rejected; every other result, including an
                // unclassified number, is allowed. On API 29 and later this block handles incoming
                // calls only.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    if (details.callDirection == Call.Details.DIRECTION_INCOMING) {
                        if (!isRecentCall(phone)) {
                            // Logging is queued on the main dispatcher rather than run inline, so
                            // the response below is sent before the database and notification
                            // work.
                            CoroutineScope(Dispatchers.Main).launch {
                                saveCallAndNotify(currCall, 0)
                            }

                            // block category 1 and 7
                            if (currCall.type == "1" || currCall.type == "7") {
                                CoroutineScope(Dispatchers.Main).launch {
                                    incrementBlockCounter()
                                    notifyBlocked(currCall)
                                    // scheduleBlockJob is marked for API 24 and later.
                                    scheduleBlockJob(this@ScreeningService, phone)
                                }

                                respondInMode(details, getCategoryText(currCall), 1, "")
                                respondToCall(details, rejectCallResponse())
                            } else {
                                respondInMode(details, getCategoryText(currCall), 5, "")
                                respondToCall(details, allowCallResponse())
                            }
                        // recent, show, blacklist or respond
                        } else {
                            CoroutineScope(Dispatchers.Main).launch {
                                saveCallAndNotify(currCall, 1)
                            }
                            if (currCall.type == "1" || currCall.type == "7") {
                                respondToCall(details, rejectCallResponse())
                            } else {
                                // delay to allow system to process received call
                                Thread.sleep(2000)
                                respondInMode(details, getCategoryText(currCall), 5, "")
                                respondToCall(details, allowCallResponse())
                            }
                        }
                    }
                } else {
                    // Below API 29 callDirection is not available, so the same decision runs
                    // without a direction check.
                    if (!isRecentCall(phone)) {
                        CoroutineScope(Dispatchers.Main).launch {
                            saveCallAndNotify(currCall, 0)
                        }

                        // block category 1 and 7
                        if (currCall.type == "1" || currCall.type == "7") {
                            CoroutineScope(Dispatchers.Main).launch {
                                incrementBlockCounter()
                                notifyBlocked(currCall)
                                scheduleBlockJob(this@ScreeningService, phone)
                            }

                            respondInMode(details, getCategoryText(currCall), 1, "")
                            respondToCall(details, rejectCallResponse())
                        } else {
                            respondInMode(details, getCategoryText(currCall), 5, "")
                            respondToCall(details, allowCallResponse())
                        }

                        // recent, show, blacklist or respond
                    } else {
                        CoroutineScope(Dispatchers.Main).launch {
                            saveCallAndNotify(currCall, 1)
                        }
                        if (currCall.type == "1" || currCall.type == "7") {
                            respondToCall(details, rejectCallResponse())
                        } else {
                            // delay to allow system to process received call
                            Thread.sleep(2000)
                            respondInMode(details, getCategoryText(currCall), 5, "")
                            respondToCall(details, allowCallResponse())
                        }
                    }
                }
            }
        }
    }

    /**
     * Compares the newest RecentCalls timestamp, read as whole seconds, with the current time and
     * returns true when they are less than 240 seconds apart, e.g. a call stored 100 s ago is
     * recent and one stored 300 s ago is not. With no row, or after an SQL error, stamp stays 1,
     * the difference is almost the whole epoch, and the result is false.
     */
    fun isRecentCall(phone: String): Boolean {
        val db = CallsCacheHelper(this, 2)
        val last = db.readableDatabase
        var stamp = 1
        val sql = "SELECT timestamp FROM RecentCalls WHERE phone = ? ORDER BY timestamp DESC LIMIT 1"
        val cur: Cursor
        try {
            cur = last.rawQuery(sql, arrayOf(phone))
        } catch (ex: SQLiteException) {
            return (((System.currentTimeMillis() / 1000).toInt() - stamp) < 240)
        }
        if (cur.count == 1) {
            cur.moveToFirst()
            stamp = cur.getInt(cur.getColumnIndex("timestamp"))
        }
        cur.close()
        last.close()
        return (((System.currentTimeMillis() / 1000).toInt() - stamp) < 240)
    }

    companion object {
        val defaultState = 0
        @RequiresApi(Build.VERSION_CODES.N)
        fun scheduleBlockJob(service: ScreeningService, phone: String) {
            val time = (System.currentTimeMillis() / 1000).toInt()
            var phoneTmp = phone
            if (phone.startsWith("+")) {
                phoneTmp = phone.substring(1)
            }
            val jobExt = PersistableBundle()
            jobExt.putString("phone", phoneTmp)
            jobExt.putInt("timestamp", time)
            val jobScheduler: JobScheduler
            jobScheduler = service.getSystemService(Context.JOB_SCHEDULER_SERVICE) as JobScheduler
            val JOBID = 1766
            val compName = ComponentName(service.packageName, BlockNotifierService::class.java.name)
            val jobBuilder = JobInfo.Builder(JOBID, compName)
                .setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY)
                .setExtras(jobExt)
            jobScheduler.schedule(jobBuilder.build())
        }

        /**
         * Lets the call ring and appear in the call log and notifications as usual.
         */
        fun allowCallResponse(): CallResponse {
            val time = System.currentTimeMillis()
            val allowCallResponse = CallResponse.Builder()
                .setDisallowCall(false)
                .setRejectCall(false)
                .setSkipCallLog(false)
                .setSkipNotification(false)
                .build()

            return allowCallResponse
        }

        /**
         * PhoneLookup matches the number against contacts with the platform's number matching;
         * true when at least one row comes back, false when the query returns null or no rows.
         */
        fun isContact(ctx: Context, phone: String): Boolean {
            val uri = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(phone))
            val projection = arrayOf(ContactsContract.PhoneLookup._ID,
                ContactsContract.PhoneLookup.NUMBER,
                ContactsContract.PhoneLookup.DISPLAY_NAME)
            val cr = ctx.contentResolver
            val cur = cr.query(uri, projection, null, null, null)

            if (cur != null) {
                try {
                    if (cur.moveToFirst()) {
                        cur.close()
                        return true
                    }
                } finally {
                    cur.close()
                }
            }

            return false
        }

        /**
         * Starts AlertService with the label, the list type passed in (1 or 5 at the call sites)
         * and the extra text. It starts as a foreground service on API 26 and later, and any
         * failure to start is ignored so that screening goes on.
         */
        fun startAlertService(cntx: Context, text: String, listNumber: Int, additionalData: String) {
            val alertService = Intent(cntx, AlertService::class.java)
            val call = "CALL"
            // The string is a non-blank constant, so the extras are always added.
            if (!call.isBlank()) {
                alertService.putExtra(call, call)
                alertService.putExtra("text", text)
                alertService.putExtra("type", listNumber)
                alertService.putExtra("who", additionalData)
            }
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    ContextCompat.startForegroundService(cntx, alertService)
                } else {
                    cntx.startService(alertService)
                }
            } catch (e: Exception) {
            }
        }
    }

    /**
     * Returning false means onRebind is not called when a client binds again.
     */
    override fun onUnbind(intent: Intent): Boolean {
        return false
    }

    /**
     * Chooses the label from the last character of typeData: digits 1 to 8 give the numbered
     * category strings, "9" hands over to the type switch below, "0" gives "undef", which
     * respondInMode never shows, and anything else, including an empty typeData, gives the
     * hidden-number text. E.g. "403" gives sCat_3.
     */
    fun getCategoryText(entry: CallRecord): String {
        val category = entry.typeData.takeLast(1)
        var tmpName : String = when (category) {
            "1" -> getString(R.string.sCat_1)
            "2" -> getString(R.string.sCat_2)
            "3" -> getString(R.string.sCat_3)
            "4" -> getString(R.string.sCat_4)
            "5" -> getString(R.string.sCat_5)
            "6" -> getString(R.string.sCat_6)
            "7" -> getString(R.string.sCat_7)
            "8" -> getString(R.string.sCat_8)
            "9" -> getString(R.string.sScreenBlackList)
            "0" -> "undef"
            else -> getString(R.string.hiddenNum)
        }

        // let's add details for special list entries
        if (category == "9") {
            // List entries are labelled by type: black and white list, ignored contact, cloud list
            // for types "7" and "8" with the first letter made upper case, contacts-only for "2"
            // and "4", and the self-contact text otherwise. E.g. typeData "199" with type "7"
            // gives the cloud list text.
            tmpName = when (entry.type) {
                "1" -> getString(R.string.sRecentBlackList).toString()
                "5" -> getString(R.string.sRecentWhiteList).toString()
                "6" -> getString(R.string.setting_ignore_contacts).toString()
                "7" -> {
                    var txt = getString(R.string.cloud_list).toString()
                    if (txt.isNotEmpty()) {
                        txt = txt[0].uppercaseChar().toString() + txt.substring(1)
                    }
                    txt
                }
                "8" -> {
                    var txt = getString(R.string.cloud_list).toString()
                    if (txt.isNotEmpty()) {
                        txt = txt[0].uppercaseChar().toString() + txt.substring(1)
                    }
                    txt
                }
                "2" -> getString(R.string.unsafe_blockExpectContacts).toString()
                "4" -> getString(R.string.unsafe_blockExpectContacts).toString()
                else -> getString(R.string.sRecentSelfContact).toString()
            }
        }

        return tmpName
    }

    /**
     * Shows the caller alert, but never for an "undef" label. In passive mode or in alert-only
     * screeningMode every labelled call is alerted, and this method also sends an allow response
     * itself.
     */
    fun respondInMode(details: Call.Details, title: String, mode: Int, additional: String) {
        if (title != "undef") {
            val passiveMode = settings?.getBoolean("passiveMode", false)?: false
            if ((passiveMode) || (screeningMode == 1)) {
                startAlertService(this, title, mode, additional)
                respondToCall(details, allowCallResponse())
            } else {
                val hybridMode = settings?.getBoolean("hybridMode", false)?: false
                // in hybrid mode only white list calls are shown
                if (hybridMode && mode == 5) {
                    startAlertService(this, title, mode, additional)
                    respondToCall(details, allowCallResponse())
                }
            }
        }
    }
}
