/*
 * Shows whether a premium subscription is active and sets up the buy, get-ID and check-licence
 * buttons. onCreate inflates the layout by hand, gathers its child views into a ContentSmBinding
 * held inside an ActivityBackupBinding, makes sure the shared BillingHelper2.instance exists and
 * is initialized, and then draws the subscription state. onResume repeats the billing check and
 * the redraw, so coming back to the screen picks up any changed preferences.
 * refreshSubscriptionState reads only the isSubscribed and subDate keys of the "Settings"
 * preferences, then switches icons, tints and texts between a non-premium and a premium form.
 */
package callfilter.app

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Html
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.viewbinding.ViewBindings
import billing.BillingHelper2
import bindings.ContentSmBinding
import databinding.ActivityBackupBinding
import listeners.ButtonClickListener
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class SubscriptionManagerActivity : AppCompatActivity() {

    /**
     * Both bindings are set once in onCreate. refreshSubscriptionState reads contentSm, so calling
     * it before onCreate has assigned it throws UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivityBackupBinding
    lateinit var contentSm: ContentSmBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Looks up a required child view, failing with its resource name when it is missing
        fun <T : View> View.requireChild(id: Int): T = ViewBindings.findChildViewById<T>(this, id)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))

        // The layout is inflated with no parent, and setContentView attaches its root later.
        val view = layoutInflater.inflate(R.layout.activity_subscription_manager, null, false)
        val contentView = view.requireChild<View>(R.id.content_sm)
        val buttonBuy = contentView.requireChild<Button>(R.id.buttonBuy)
        val buttonCheckLicence = contentView.requireChild<Button>(R.id.buttonCheckLicence)
        val buttonGetId = contentView.requireChild<Button>(R.id.buttonGetId)
        val imageView = contentView.requireChild<ImageView>(R.id.imageView)
        val imageView3 = contentView.requireChild<ImageView>(R.id.imageView3)
        val imageView4 = contentView.requireChild<ImageView>(R.id.imageView4)
        val imageView5 = contentView.requireChild<ImageView>(R.id.imageView5)
        // imageView6 and imageView8 are only checked for presence. They are not passed to
        // ContentSmBinding, so the refresh logic never changes them.
        contentView.requireChild<ImageView>(R.id.imageView6)
        val imageView7 = contentView.requireChild<ImageView>(R.id.imageView7)
        contentView.requireChild<ImageView>(R.id.imageView8)
        val subscriptionDate = contentView.requireChild<TextView>(R.id.subscriptionDate)
        val textView18 = contentView.requireChild<TextView>(R.id.textView18)
        val textView19 = contentView.requireChild<TextView>(R.id.textView19)
        val textView20 = contentView.requireChild<TextView>(R.id.textView20)
        val textView21 = contentView.requireChild<TextView>(R.id.textView21)
        val textView22 = contentView.requireChild<TextView>(R.id.textView22)
        val textView23 = contentView.requireChild<TextView>(R.id.textView23)
        // The cast result is discarded, so this line only throws ClassCastException if content_sm
        // is not a ScrollView.
        contentView as ScrollView
        val content = ContentSmBinding(
            buttonBuy, buttonCheckLicence, buttonGetId,
            imageView, imageView3, imageView4, imageView5, imageView7,
            subscriptionDate, textView18, textView19, textView20, textView21,
            textView22, textView23
        )
        val toolbar = view.requireChild<Toolbar>(R.id.toolbar)
        binding = ActivityBackupBinding(view as CoordinatorLayout, content, toolbar, 18)
        setContentView(binding.root as CoordinatorLayout)
        // contentSm is kept as a typed field so refreshSubscriptionState can reach the views
        // without casting again.
        contentSm = binding.contentSm as ContentSmBinding

        setSupportActionBar(binding.toolbar as Toolbar)
        setSupportActionBar(binding.toolbar as Toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        supportActionBar?.show()

        // BillingHelper2.instance is shared across the process and is created only when null.
        // initialize is called only while its state still equals DEFAULT_STATE.
        if (BillingHelper2.instance == null) {
            BillingHelper2.instance = BillingHelper2(this)
        }
        if (BillingHelper2.instance!!.state == DEFAULT_STATE) {
            BillingHelper2.instance!!.initialize(applicationContext)
        }

        // The first draw happens before any listener is attached, so the button labels are already
        // correct when they first become clickable.
        refreshSubscriptionState()

        // Each button gets its own ButtonClickListener with this activity and a distinct integer:
        // 0 for buy, 1 for get ID, 2 for check licence.
        contentSm.buttonBuy.setOnClickListener(ButtonClickListener(this, 0))
        contentSm.buttonGetId.setOnClickListener(ButtonClickListener(this, 1))
        contentSm.buttonCheckLicence.setOnClickListener(ButtonClickListener(this, 2))
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The up arrow starts MainActivity explicitly. The item is still passed to super, and
        // super's result is what gets returned.
        if (item.itemId == android.R.id.home) {
            startActivity(Intent(this, MainActivity::class.java))
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        // This is the same guard as in onCreate. On first launch onResume follows onCreate, so the
        // billing check and refreshSubscriptionState both run twice then.
        if (BillingHelper2.instance == null) {
            BillingHelper2.instance = BillingHelper2(this)
        }
        if (BillingHelper2.instance!!.state == DEFAULT_STATE) {
            BillingHelper2.instance!!.initialize(applicationContext)
        }

        refreshSubscriptionState()
    }

    fun refreshSubscriptionState() {
        val prefs = getSharedPreferences("Settings", Context.MODE_PRIVATE)
        // A missing key falls back to "0", which the premium branch treats as having no stored end
        // date.
        var subDate = prefs?.getString("subDate", "0") ?: "0"
        // The safe call makes isSub nullable; anything but a stored true selects the non-premium
        // layout.
        var isSub = prefs?.getBoolean("isSubscribed", false)
        // An empty stored string is mapped to "0" so the later toLong calls never see it. Any
        // other non-numeric value would still throw NumberFormatException there.
        if (subDate == "") subDate = "0"
        Log.d("Callfilter", "Date: $subDate")
        // Anything other than a stored true shows the non-premium form: red fail icons, the buy
        // label and the disabled-feature texts.
        if (isSub != true) {
            contentSm.buttonBuy.text = getString(R.string.buy_premium)
            contentSm.imageView.setImageResource(R.drawable.fail)
            contentSm.imageView.setColorFilter(Color.argb(255, 255, 0, 0))
            contentSm.imageView3.setImageResource(R.drawable.fail2)
            contentSm.imageView4.setImageResource(R.drawable.fail2)
            contentSm.imageView5.setImageResource(R.drawable.fail2)
            contentSm.imageView7.setImageResource(R.drawable.fail2)
            contentSm.imageView3.setColorFilter(Color.argb(255, 255, 0, 0))
            contentSm.imageView4.setColorFilter(Color.argb(255, 255, 0, 0))
            contentSm.imageView5.setColorFilter(Color.argb(255, 255, 0, 0))
            contentSm.imageView7.setColorFilter(Color.argb(255, 255, 0, 0))
            contentSm.subscriptionDate.text = Html.fromHtml(getString(R.string.noPremiumText), Html.FROM_HTML_MODE_LEGACY)
            contentSm.textView18.text = Html.fromHtml(getString(R.string.realtineDbDisabled), Html.FROM_HTML_MODE_LEGACY)
            contentSm.textView19.text = Html.fromHtml(getString(R.string.onlineDisabled), Html.FROM_HTML_MODE_LEGACY)
            contentSm.textView20.text = Html.fromHtml(getString(R.string.serverNotUsed), Html.FROM_HTML_MODE_LEGACY)
            contentSm.textView21.text = Html.fromHtml(getString(R.string.dataSaverEnabled), Html.FROM_HTML_MODE_LEGACY)
            contentSm.textView22.text = Html.fromHtml(getString(R.string.noMaximumSafe), Html.FROM_HTML_MODE_LEGACY)
            contentSm.textView23.text = Html.fromHtml(getString(R.string.offlineProtection), Html.FROM_HTML_MODE_LEGACY)
        } else {
            contentSm.buttonBuy.text = getString(R.string.renewPremium)
            contentSm.imageView.setImageResource(R.drawable.icons8_success)
            contentSm.imageView.clearColorFilter()
            contentSm.imageView3.setImageResource(R.drawable.check)
            contentSm.imageView4.setImageResource(R.drawable.check)
            contentSm.imageView5.setImageResource(R.drawable.check)
            contentSm.imageView7.setImageResource(R.drawable.check)
            contentSm.imageView3.setColorFilter(Color.argb(255, 74, 201, 89))
            contentSm.imageView4.setColorFilter(Color.argb(255, 74, 201, 89))
            contentSm.imageView5.setColorFilter(Color.argb(255, 74, 201, 89))
            contentSm.imageView7.setColorFilter(Color.argb(255, 74, 201, 89))

            // subDate holds seconds, and multiplying by 1000 gives the milliseconds Date expects.
            // The result is formatted with the localized dateTimeFormat pattern, while "0" yields
            // an empty string.
            var netDate = if (subDate == "0") ""
                            else SimpleDateFormat(getString(R.string.dateTimeFormat), Locale.getDefault()).format(Date(subDate.toLong() * 1000))

            if (netDate !== "") {
                // The year is taken from the same timestamp with the pattern "yyyy" and parsed as
                // an Int, and "0" maps to year 0.
                val intNetDate = if (subDate == "0") 0
                                         else SimpleDateFormat("yyyy", Locale.getDefault()).format(Date(subDate.toLong() * 1000)).toInt()

                // A year of 2100 or later is shown as the forever string and hides the buy button.
                // An earlier year shows the until string, a space and the formatted date, and
                // leaves the button as it was. When there is no stored date, the else below hides
                // the button as well.
                if (intNetDate > 2099) {
                    netDate = getString(R.string.forever)
                    contentSm.buttonBuy.visibility = View.GONE
                } else netDate = getString(R.string.until) + " " +  netDate
            } else contentSm.buttonBuy.visibility = View.GONE

            // netDate is wrapped in bold after the premium text. With no stored date, this leaves
            // an empty bold element.
            contentSm.subscriptionDate.text = Html.fromHtml(getString(R.string.premiumActive) + " <b>" + netDate+ "</b>", Html.FROM_HTML_MODE_LEGACY)
            contentSm.textView18.text = Html.fromHtml(getString(R.string.realtimeEnabled), Html.FROM_HTML_MODE_LEGACY)
            contentSm.textView19.text= Html.fromHtml(getString(R.string.onlineEnabled), Html.FROM_HTML_MODE_LEGACY)
            contentSm.textView20.text = Html.fromHtml(getString(R.string.serverUsed), Html.FROM_HTML_MODE_LEGACY)
            contentSm.textView21.text = Html.fromHtml(getString(R.string.dataSaverEnabled), Html.FROM_HTML_MODE_LEGACY)
            contentSm.textView22.text = Html.fromHtml(getString(R.string.maximumSafe), Html.FROM_HTML_MODE_LEGACY)
            contentSm.textView23.text = Html.fromHtml(getString(R.string.offlineProtection), Html.FROM_HTML_MODE_LEGACY)

        }
    }

    companion object {
        /**
         * This value is compared with BillingHelper2's state to decide whether initialize still
         * has to be called.
         */
        const val DEFAULT_STATE = 0

    }
}
