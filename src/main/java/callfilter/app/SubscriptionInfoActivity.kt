/*
 * Shows the subscription plan prices and lets the user start a purchase through a shared
 * BillingHelper2 singleton. The helper is created on first use and reconnected whenever its state
 * is DISCONNECTED, before its prices are read or a purchase flow starts. updateSubscriptionInfo
 * copies the helper's p1yPrice and p4wPrice into the price fields and toggles the error text.
 * Button and radio listeners get this activity plus an index, and launchBillingFlow passes the
 * current plan to the helper's startFlow. On resume, an isSubscribed flag in the "Settings"
 * preferences sends the user to SubscriptionManagerActivity instead.
 */
package callfilter.app

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.android.billingclient.api.BillingClient
import com.google.android.material.datepicker.ContentSmiBinding
import databinding.ActivitySubscriptionInfoBinding
import app.listeners.SubscriptionInfoClickListener
import app.listeners.SubscriptionInfoToggleListener
import billing.BillingHelper2

class SubscriptionInfoActivity : AppCompatActivity() {

    lateinit var billingHelper: BillingHelper2

    @JvmField
    var plan: String = "p1y"
    /**
     * Set only by updateSubscriptionInfo, either from the helper's prices or to "--" when no
     * annual price is loaded.
     */
    var displayPrice: String = ""
    var displayOldPrice: String = ""

    // Called from onCreate: the helper keeps the application context, which the activity has
    // only once it is created.
    private fun initHelper() {
        if (BillingHelper2.instance == null) {
            BillingHelper2.instance = BillingHelper2(this)
        }
        // The cast cannot fail here because the check above fills instance whenever it is null.
        billingHelper = BillingHelper2.instance as BillingHelper2
    }

    lateinit var binding: ActivitySubscriptionInfoBinding
    lateinit var contentSmi: ContentSmiBinding



    /**
     * Order matters: billingHelper, binding and contentSmi are lateinit, and
     * updateSubscriptionInfo reads all of them, so it must run after they are assigned or it
     * throws UninitializedPropertyAccessException.
     */
    override fun onCreate(inState: Bundle?) {
        super.onCreate(inState)
        initHelper()

        binding = ActivitySubscriptionInfoBinding.inflate(layoutInflater)
        setContentView(binding.root)
        contentSmi = binding.contentSmi

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(false)

        val textError = getString(R.string.error_swipe_down_to_reload)


        if (BillingHelper2.instance == null) BillingHelper2.instance = BillingHelper2(this)
        val helper = BillingHelper2.instance as BillingHelper2

        // Reconnect to Google Play when the billing client is disconnected
        if (helper.state == BillingClient.ConnectionState.DISCONNECTED) {
            helper.initialize(applicationContext)
        }

        updateSubscriptionInfo()

        contentSmi.swipeRefreshLayout.setOnRefreshListener(SwipeRefreshLayout.OnRefreshListener {
            // Fetches product details only when both prices are still empty; once either is
            // loaded, a swipe shows them and a toast instead.
            if (helper.p1yPrice.isNullOrEmpty() and helper.p4wPrice.isNullOrEmpty()) {
                helper.fetchProductDetailsByProductId()
                // Reads whatever prices the helper holds once the fetch call returns, so the
                // fields show "--" again if they are still empty.
                updateSubscriptionInfo()
            } else {
                updateSubscriptionInfo()
                Toast.makeText(
                    applicationContext,
                    "Subscription info already updated",
                    Toast.LENGTH_SHORT
                ).show()
            }
            // Stops the refresh spinner on both paths; without this line it keeps spinning.
            contentSmi.swipeRefreshLayout.isRefreshing = false
        })

        // Stays visible only while updateSubscriptionInfo finds no annual price.
        contentSmi.textView35.text = textError

        // The index passed to each listener tells the two buttons, and the two radio buttons,
        // apart.
        contentSmi.button50.setOnClickListener(SubscriptionInfoClickListener(this,0))

        contentSmi.button51.setOnClickListener(SubscriptionInfoClickListener(this,1))

        contentSmi.radioAnnual.setOnCheckedChangeListener(SubscriptionInfoToggleListener(this,0))

        contentSmi.radioMon.setOnCheckedChangeListener(SubscriptionInfoToggleListener(this,1))

    } // end of onCreate


    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        if (BillingHelper2.instance == null) BillingHelper2.instance = BillingHelper2(this)
        val helper = BillingHelper2.instance as BillingHelper2
        if (helper.state == BillingClient.ConnectionState.DISCONNECTED) {
            helper.initialize(applicationContext)
        }
        val sharedPreferences1 = getSharedPreferences("Settings", MODE_PRIVATE)
        if (sharedPreferences1 != null) {
            // An already subscribed user is sent to the manager screen, which takes this
            // screen's place.
            if (sharedPreferences1.getBoolean("isSubscribed", false)) {
                startActivity(Intent(this, SubscriptionManagerActivity::class.java))
                // Finishing removes this screen from the back stack, so Back from the manager
                // screen does not return here.
                finish()
            }
        }

    }

    /**
     * Launches the billing flow for the selected plan
     */
    fun launchBillingFlow() {

        if (BillingHelper2.instance == null) BillingHelper2.instance = BillingHelper2(this)
        val helper = BillingHelper2.instance as BillingHelper2
        if (helper.state == BillingClient.ConnectionState.DISCONNECTED) {
            helper.initialize(applicationContext)
        }

        // Both prices being non-null serves as the sign that product details were loaded;
        // otherwise the not-connected toast shows and no flow starts.
        if ((helper.p4wPrice != null) and (helper.p1yPrice != null)) {
            val responseCode = helper.startFlow(this, plan)
            // Zero counts as success; any other code is appended to the error text, so code 3
            // shows the message followed by 3.
            if (responseCode != 0) {
                Toast.makeText(
                    applicationContext,
                    getString(R.string.helpus_toast_error_with_code) + responseCode,
                    Toast.LENGTH_SHORT
                )
                    .show()
            }
        } else {
            Toast.makeText(
                applicationContext,
                getString(R.string.helpus_toast_gp_not_connected),
                Toast.LENGTH_SHORT
            ).show()
            Log.d("Callfilter", "Google Play Store is not connected!")
        }//if

    } // end of launchBillingFlow


    fun updateSubscriptionInfo() {
        //Update prices info
        if (billingHelper.p1yPrice.isNullOrEmpty().not()) {

            displayPrice = billingHelper.p1yPrice!!
            displayOldPrice = billingHelper.p4wPrice.toString()

            // Initialize prices
            contentSmi.annualPrice.text = displayPrice
            contentSmi.priceMonth.text = displayOldPrice
            // Hides the swipe-down-to-reload hint once a price is shown.
            contentSmi.textView35.visibility = View.GONE

        } else { // set defaults
            displayPrice = "--"
            displayOldPrice = "--"
            // Initialize prices
            contentSmi.annualPrice.text = "--"
            contentSmi.priceMonth.text = displayPrice
            contentSmi.textView35.visibility = View.VISIBLE

        }

    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
