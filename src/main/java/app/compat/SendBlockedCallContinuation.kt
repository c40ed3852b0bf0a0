package app.compat

import android.app.job.JobParameters
import android.util.Log
import callfilter.app.services.BlockNotifierService
import h5.a_2
import l6.x_2
import p9.j_2
import p9.q_2
import p9.r_2
import t9.g_2
import java.io.IOException
import java.net.ConnectException
import java.net.URL
import java.net.UnknownHostException

/**
 * Reports a blocked call to the server, asking the job scheduler for a retry on any failure.
 */
suspend fun sendBlockedCallContinuation(jobParameters: JobParameters?, service: BlockNotifierService) {
    val url = URL("https://api3.service.example:61980/secureRecieverv1.php")
    // Extract job parameters
    val calledPhoneNumber = jobParameters?.extras?.getString("phone") ?: "000"
    // Dividing milliseconds by 1000 gives Unix seconds, which fits in an Int.
    val timeint = jobParameters?.extras?.getInt("timestamp") ?: (System.currentTimeMillis() / 1000).toInt()
    val context = service.applicationContext
    val sharedPref = context.getSharedPreferences("Security", 0)
    val key = sharedPref?.getString("key", "") ?: ""
    // Build params
    val postParams = x_2(29).apply {
        h("num", calledPhoneNumber)
        h("time", timeint.toString())
        h("app", 1224.toString())
        h("app_id", key)
    }
    // The builder keeps names and values in two parallel lists, which are passed on in matching
    // order.
    val post = j_2(postParams.r as ArrayList<String>, postParams.t as ArrayList<String>)

    val request = a_2().apply {
        k(url.toString())
        g("POST", post)
    }.a()


    val mClient = r_2(q_2())

    Log.d("CallFilter", "Trying...")
    try {
        val call = g_2(mClient, request)
        val response = call.c()

        // Only status 200 counts as delivered; any other status reschedules the job.
        if (response.t == 200) {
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
