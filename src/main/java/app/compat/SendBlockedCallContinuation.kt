/*
 * Reports a blocked call to a remote endpoint as a job body: it reads the number and timestamp
 * from the job extras, posts them with the stored app key, and finishes the job. Any non-200 reply
 * or any thrown exception ends the job with a reschedule request; only a 200 ends it without one.
 */
package app.compat

import android.app.job.JobParameters
import android.util.Log
import app.callfilter.LocalServer
import callfilter.app.services.BlockNotifierService
import kotlinx.coroutines.CoroutineScope
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import kotlin.coroutines.Continuation
import java.io.IOException
import java.net.ConnectException
import java.net.URL
import java.net.UnknownHostException

/** The job body as BlockNotifierService starts it: a suspend block over the job's parameters. */
class SendBlockedCallContinuation(
    private val jobParameters: JobParameters?,
    private val service: BlockNotifierService,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = sendBlockedCallContinuation(jobParameters, service)
}

suspend fun sendBlockedCallContinuation(jobParameters: JobParameters?, service: BlockNotifierService) {
    val url = URL("https://api3.service.example:61980/secureRecieverv1.php")
    // Extract job parameters
    val calledPhoneNumber = jobParameters?.extras?.getString("phone") ?: "000"
    // The fallback applies only when the parameters or extras are null; a bundle lacking the key
    // yields 0 from getInt.
    val timeint = jobParameters?.extras?.getInt("timestamp") ?: (System.currentTimeMillis() / 1000).toInt()
    val context = service.applicationContext
    val sharedPref = context.getSharedPreferences("Security", 0)
    // Missing Security preferences or a missing key send an empty app_id.
    val key = sharedPref?.getString("key", "") ?: ""
    // Build params
    val postParams = FormBody.Builder().apply {
        add("num", calledPhoneNumber)
        add("time", timeint.toString())
        add("app", 1224.toString())
        add("app_id", key)
    }
    val post = postParams.build()

    val request = Request.Builder().apply {
        url(LocalServer.url(context, url.toString()))
        method("POST", post)
    }.build()


    val mClient = OkHttpClient.Builder().build()

    Log.d("CallFilter", "Trying...")
    try {
        val call = mClient.newCall(request)
        // execute() is synchronous and blocks this thread until a reply or an error.
        val response = call.execute()
        // Only the body is released here; the status code stays readable on the response object.
        response.close()

        // A true second argument to jobFinished asks the scheduler to retry under the job's
        // back-off policy.
        if (response.code == 200) {
            Log.d("CallFilter", "OK!")
            service.jobFinished(jobParameters, false)
        } else {
            Log.d("CallFilter", "not OK! ")
            service.jobFinished(jobParameters, true)
        }
    } catch (e: UnknownHostException) {
        Log.d("CallFilter", "not OK! ")
        service.jobFinished(jobParameters, true)
    } catch (e: ConnectException) {
        Log.d("CallFilter", "not OK! ")
        service.jobFinished(jobParameters, true)
    } catch (e: IOException) {
        Log.d("CallFilter", "not OK! ")
        service.jobFinished(jobParameters, true)
    } catch (e: Exception) {
        Log.d("CallFilter", "not OK! ")
        service.jobFinished(jobParameters, true)
    }

}
