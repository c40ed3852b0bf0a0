/*
 * Builds the protection status screen. onCreateView inflates the layout binding, and onViewCreated
 * then fills it from three sources: whether the app holds the default dialer or call screening
 * role, a disable deadline in the "Settings" preferences, and counters and dates in the "Main"
 * preferences. onCreateView must run first because it assigns the binding that onViewCreated
 * reads. Four views each get their own StatusClickListener built with this fragment and an index
 * from 0 to 3.
 */
package callfilter.app.ui.status

import android.app.role.RoleManager
import android.content.Context
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.telecom.TelecomManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import callfilter.app.R

import databinding.StatusBinding

import app.status.actions.StatusClickListener
import app.status.actions.StatusViewModel

class StatusFragment : Fragment() {

    /**
     * Assigned only in onCreateView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: StatusBinding

    override fun onCreateView(

        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        val viewModel = ViewModelProvider(this).get(StatusViewModel::class.java)
        binding = StatusBinding.inflate(layoutInflater)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Show Protection Status
        val isDefaultApp: Boolean
        // Before Android Q the check compares the default dialer package with this app's package;
        // from Q on it asks RoleManager whether the call screening role is held.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            val teleman = context?.applicationContext?.getSystemService(TelecomManager::class.java)
            // If the TelecomManager cannot be obtained, the left side becomes false, which never
            // equals a package name, so the app counts as not default.
            isDefaultApp = (teleman?.defaultDialerPackage ?: false) ==
                    (context?.applicationContext?.packageName)
        } else {
            val manager = context?.applicationContext?.getSystemService(Context.ROLE_SERVICE) as RoleManager
            isDefaultApp = manager.isRoleHeld(RoleManager.ROLE_CALL_SCREENING)
        }
        if (isDefaultApp) {
            binding.button21.visibility = View.INVISIBLE
            binding.button22.visibility = View.INVISIBLE
            binding.textStatus.text = getString(R.string.sStatusSecOn)
            binding.imageStatus.visibility = View.VISIBLE
            binding.imageStatusDisable.visibility = View.INVISIBLE
        } else {
            binding.button21.visibility = View.VISIBLE
            binding.button22.visibility = View.VISIBLE
            binding.imageStatus.visibility = View.INVISIBLE
            binding.imageStatusDisable.visibility = View.VISIBLE
            binding.textStatus.text = getString(R.string.sStatusSecOff)
            binding.textStatus.setTextColor(Color.parseColor("#cf0000"))

        }
        // Protecting disabled timer
        val settings = activity?.getSharedPreferences("Settings", Context.MODE_PRIVATE)
        // Read as an epoch-millisecond deadline; the default 0 always lies in the past.
        val disableTimer: Long? = settings?.getLong("disable", 0)

        // Null only when the activity is unavailable, and then the timer label is left as laid
        // out.
        if (disableTimer != null) {
            if (disableTimer > System.currentTimeMillis()) {
                var disableTime = disableTimer - System.currentTimeMillis()
                // Worked example: 5,400,000 ms remaining gives 90 whole minutes, and modulo 60
                // leaves 30, while hours give 1, so the label shows "1 hours 30 mins".
                val disableMinutes = (disableTime / (1000 * 60) % 60)
                // Hours are not wrapped, so 25 hours remaining shows as 25 rather than as days.
                val disableHours = (((disableTime / (1000 * 60 * 60))))
                binding.textView12.text = getString(R.string.sStatusSecDisabledTimer) + " " + (((disableHours)
                        .toString()) +
                        " " + getString(R.string.sStatusHours) + " " + disableMinutes.toString() +
                        " " + getString(R.string.sStatusMins))
                binding.textView12.setTextColor(Color.RED)
            } else {
                binding.textView12.visibility = View.GONE

            }
        }
        // Showing Blocked counts
        var mainPrefs =
            context?.applicationContext?.getSharedPreferences("Main", Context.MODE_PRIVATE)
        // A missing preferences file or missing key both show a count of 0.
        var countBlocked = mainPrefs?.getInt("blockCounter", 0) ?: 0
        var countMessage = getString(R.string.callsBlocked) + " " + countBlocked
        binding.blockedNums.text = countMessage

        // Showing db size
        var savedDbSize = mainPrefs?.getInt("dbSize", 0) ?: 0
        var dbSizeMessage = getString(R.string.dbSize) + " " + savedDbSize
        binding.dbSize.text = dbSizeMessage
        // A stored size of 0 leaves textView13 visible in red; any other size hides it.
        if (savedDbSize == 0) {
            binding.textView13.setTextColor(Color.RED)
        } else {
            binding.textView13.visibility = View.GONE
        }

        // Showing last update date
        val dbUpdateDate: String? = mainPrefs?.getString("dbUpdateDate", "0")
        // A missing key shows "0", and a missing preferences file also falls back to 0.
        val dbDateMessage = getString(R.string.lastSync) + " " + (dbUpdateDate ?: 0)
        binding.lastUpdate.text = dbDateMessage

        // Each button gets the shared click handler, selected by its index
        binding.button21.setOnClickListener(StatusClickListener(this, 0))
        // The four listeners differ only in the index passed with this fragment.
        binding.imageButton2.setOnClickListener(StatusClickListener(this, 1))
        binding.button22.setOnClickListener(StatusClickListener(this, 2))
        binding.buttonRefresh.setOnClickListener(StatusClickListener(this, 3))
    }
}
