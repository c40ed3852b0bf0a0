package callfilter.app

import android.app.role.RoleManager
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.telecom.TelecomManager
import androidx.appcompat.app.AppCompatActivity
import app.callfilter.BillingManager
import app.callfilter.checkSubscription
import app.callfilter.cleanup
import app.callfilter.storageCheck
import app.subscription.CallFilterHelper
import callfilter.app.ui.recent.RecentFragment
import callfilter.app.ui.settings.SettingsFragment
import callfilter.app.ui.status.StatusFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** Hosts the Status, Recent and Settings screens behind a bottom navigation bar. */
class MainActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        // The app id that every server request carries, made once
        val security = getSharedPreferences("Security", MODE_PRIVATE)
        // isNullOrEmpty covers both a missing key and an empty stored value. The id is therefore
        // written once and kept on later starts.
        if (security.getString("key", "").isNullOrEmpty()) {
            // apply writes to disk in the background, but the new value is readable from these
            // preferences at once.
            security.edit().putString("key", UUID.randomUUID().toString()).apply()
        }
        val navigation = findViewById<BottomNavigationView>(R.id.nav_view)
        navigation.setOnItemSelectedListener { item ->
            val fragment = when (item.itemId) {
                R.id.navigation_recent -> RecentFragment()
                R.id.navigation_settings -> SettingsFragment()
                else -> StatusFragment()
            }
            // replace drops the shown tab's fragment and adds no back stack entry, so Back leaves
            // the activity instead of stepping through tabs.
            supportFragmentManager.beginTransaction().replace(R.id.nav_host_fragment, fragment).commit()
            // Returning true shows the item as selected.
            true
        }
        // Only on a fresh start. After recreation the fragment manager restores the shown
        // fragment, and the background jobs are not launched a second time.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().replace(R.id.nav_host_fragment, StatusFragment()).commit()
            // First start: the privacy page, then the default-app help whose agree button sets isAgreed
            if (!getSharedPreferences("agreement", MODE_PRIVATE).getBoolean("isAgreed", false)) {
                startActivity(Intent(this, HelpPrivacy::class.java))
            }
            // Message of the day and host refresh, the subscription check, the free-space report
            val helper = CallFilterHelper(this, 7)
            // Each scope is independent of the activity's lifecycle, so the work keeps running
            // after the screen is destroyed.
            CoroutineScope(Dispatchers.IO).launch { cleanup(helper) }
            // applicationContext is passed instead of the activity, so this job holds no reference
            // to the screen.
            CoroutineScope(Dispatchers.IO).launch { checkSubscription(BillingManager(applicationContext, null, null), applicationContext) }
            CoroutineScope(Dispatchers.IO).launch { helper.storageCheck() }
        }
    }

    /** Asks to become the call-screening app (the default dialer below API 29). */
    fun requestDefaultDialer() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val roleManager = getSystemService(RoleManager::class.java)
            startActivityForResult(roleManager.createRequestRoleIntent(RoleManager.ROLE_CALL_SCREENING), 1)
        } else {
            startActivity(
                Intent(TelecomManager.ACTION_CHANGE_DEFAULT_DIALER)
                    .putExtra(TelecomManager.EXTRA_CHANGE_DEFAULT_DIALER_PACKAGE_NAME, packageName)
            )
        }
    }

    /** The settings tab asks for contacts with 61 (ignore contacts) and 62 (show contacts). */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Other request codes are handled only by the superclass call above.
        if (requestCode != 61 && requestCode != 62) return
        // An empty result array means the request was cancelled; it is treated like a denial.
        if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            getSharedPreferences("Settings", MODE_PRIVATE).edit()
                .putBoolean(if (requestCode == 61) "ignoreContacts" else "showContacts", true).apply()
        } else {
            // the settings tab unchecks both contact switches
            sendBroadcast(Intent("CONTACTS_NOT_GRANTED"))
        }
    }
}
