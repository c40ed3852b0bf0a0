/*
 * Sends a user's review of a number as a job body: extras supply the number, type, category, who
 * and text, which are URL-encoded into a form body with the stored key, a hash of it, a fixed
 * version field and the device brand and model. The body is posted over HttpURLConnection; a 200
 * or 406 reply finishes the job, while any other reply or any exception asks for a reschedule.
 */
package app.compat

import android.app.job.JobParameters
import android.os.Build
import app.callfilter.LocalServer
import callfilter.app.services.SendReviewService
import java.io.OutputStreamWriter
import java.math.BigInteger
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import java.security.MessageDigest
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

suspend fun sendReviewContinuation(jobParameters: JobParameters?, service: SendReviewService) {
    val url = URL(LocalServer.url(service.applicationContext, "https://api3.service.example:61980/secureReceiver2v1.php"))
    // Extract job parameters
    val callerNumber = jobParameters?.extras?.getString("phone") ?: "000"
    // Each missing extra defaults to "0", except the number ("000") and the text (empty).
    val clasPref = jobParameters?.extras?.getString("type") ?: "0"
    val category = jobParameters?.extras?.getString("category") ?: "0"
    val who = jobParameters?.extras?.getString("who") ?: "0"
    val comment = jobParameters?.extras?.getString("text") ?: ""
    val context = service.applicationContext
    val sharedPref = context.getSharedPreferences("Security", 0)
    val key = sharedPref?.getString("key", "") ?: ""
    val md5 = MessageDigest.getInstance("MD5")
    val digest = md5.digest("cl$key".toByteArray())
    // Hex of the MD5 of "cl" plus the key, left-padded to 32 digits because BigInteger drops
    // leading zeros; a digest starting 0x0a would otherwise give 31 characters.
    val hash = BigInteger(1, digest).toString(16).padStart(32, '0')
    val deviceInfo = Build.BRAND + " " + Build.MODEL
    // Build params
    var data: String? = ""
    // Params
    data = URLEncoder.encode("num", "UTF-8") + "=" + URLEncoder.encode(callerNumber, "UTF-8")
    // Pairs are joined as name=value with &, each side encoded with URLEncoder in UTF-8, so spaces
    // become + and an & inside the text cannot split a field.
    data += "&" + URLEncoder.encode("type", "UTF-8") + "=" + URLEncoder.encode(clasPref, "UTF-8")
    data += "&" + URLEncoder.encode("category", "UTF-8") + "=" + URLEncoder.encode(category, "UTF-8")
    data += "&" + URLEncoder.encode("who", "UTF-8") + "=" + URLEncoder.encode(who, "UTF-8")
    data += "&" + URLEncoder.encode("text", "UTF-8") + "=" + URLEncoder.encode(comment, "UTF-8")
    data += "&" + URLEncoder.encode("key", "UTF-8") + "=" + URLEncoder.encode(key, "UTF-8")
    data += "&" + URLEncoder.encode("hash", "UTF-8") + "=" + URLEncoder.encode(hash, "UTF-8")
    data += "&" + URLEncoder.encode("version", "UTF-8") + "=" + URLEncoder.encode("1224", "UTF-8")
    data += "&" + URLEncoder.encode("model", "UTF-8") + "=" + URLEncoder.encode(deviceInfo, "UTF-8")
    val urlConnection: HttpURLConnection
    try {
        urlConnection = url.openConnection() as HttpURLConnection
        urlConnection.requestMethod = "POST"
        // A body is written, so output must be enabled first (otherwise getOutputStream throws).
        urlConnection.doOutput = true
        val wr = OutputStreamWriter(urlConnection.outputStream)
        wr.write(data)
        wr.flush()
        wr.close()
        val responseCode = urlConnection.responseCode
        // The code is read before disconnect, since disconnecting releases the connection.
        urlConnection.disconnect()
        // 406 is treated as done, so the job is not retried for it.
        if (responseCode == 200 || responseCode == 406) {
            service.jobFinished(jobParameters, false)
        } else {
            service.jobFinished(jobParameters, true)
        }
    } catch (e: Exception) {
        service.jobFinished(jobParameters, true)
    }
}

/** The job's coroutine, as SendReviewService launches it: sendReviewContinuation. */
class SendReviewContinuation(
    val jobParameters: JobParameters?, val service: SendReviewService, completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        sendReviewContinuation(jobParameters, service)
    }
}
