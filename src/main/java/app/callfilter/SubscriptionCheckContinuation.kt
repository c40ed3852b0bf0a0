/*
 * Creates a billing client and stores it on the BillingManager only when none exists. It then
 * passes a request with type "subs" and a RefreshPurchasesListener to that client's c method.
 */
package app.callfilter

import android.content.Context
import android.util.Log
import androidx.fragment.app.RefreshPurchasesListener
import app.measurement.ChannelTask
import com.android.billingclient.api.a_2
import com.android.billingclient.api.c_2
import listeners.PurchasesListener
import options.ClientOptions

suspend fun checkSubscription(instance: BillingManager, c: Context) {
    if (instance.billingClient == null) {
        Log.d("Callfilter__", "bcn!!")
        val listener = PurchasesListener(instance, 9, c)
        val options = ClientOptions(5)
        val client = c_2(options, c, listener)
        instance.billingClient = client
        client.d(ChannelTask(instance))
        instance.initialize(c)
    }
    // It is non-null here because the block above sets it whenever it was missing.
    val billingClient = instance.billingClient!!
    val builder = a_2(1, false)
    builder.r = "subs"
    billingClient.c(a_2(builder), RefreshPurchasesListener(19, c))
}
