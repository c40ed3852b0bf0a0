/*
 * Lists recent calls from the calls cache and shows an empty-state panel when there are none, with
 * a button that asks for READ_CONTACTS. onCreateView builds the binding. onViewCreated sets up a
 * one-time permission snackbar, the permission button, the permission launcher, swipe-to-refresh
 * and a back callback. onStart rebuilds the list adapter on every start, using the compactMode
 * setting. updateEmptyState chooses between list and panel from the adapter's item count, so it
 * must run after each adapter change and again after a permission grant.
 */
package callfilter.app.ui.recent

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBindings
import callfilter.app.MainActivity
import callfilter.app.R
import com.google.android.material.snackbar.Snackbar
import f3.RefreshListener
import h5.PassiveModeContentBinding
import kotlin.jvm.internal.Ref
import app.db.CallsCacheHelper
import s2.RecentBackCallback
import s2.RecentCallsAdapter
import s2.RecentClickListener
import s2.RecentViewModel

class RecentFragment : Fragment() {
    lateinit var binding: PassiveModeContentBinding
    // READ_CONTACTS request, launched by the permission button (RecentClickListener 1)
    lateinit var permissionLauncher: ActivityResultLauncher<String>

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val viewModel =
            ViewModelProvider(this)[RecentViewModel::class.java]
        // Bind the layout's views, failing on the first missing one
        val rootView = layoutInflater.inflate(R.layout.fragment_recent, null, false)
        // missingId is advanced before each lookup, so the single throw at the end names the first
        // absent view. For example, if recentList is missing, the chain stops with missingId equal
        // to R.id.recentList.
        var missingId = R.id.button48
        val button48 = ViewBindings.findChildViewById<Button>(rootView, R.id.button48)
        if (button48 != null) {
            missingId = R.id.emptyList
            val emptyList = ViewBindings.findChildViewById<ConstraintLayout>(rootView, R.id.emptyList)
            if (emptyList != null) {
                missingId = R.id.recentList
                val recentList = ViewBindings.findChildViewById<RecyclerView>(rootView, R.id.recentList)
                if (recentList != null) {
                    missingId = R.id.relativeLayout
                    if (ViewBindings.findChildViewById<RelativeLayout>(rootView, R.id.relativeLayout) != null) {
                        // The root itself must be the SwipeRefreshLayout. It is passed to the
                        // binding twice, as root and as the swipeRefresh field.
                        val swipeRefresh = rootView as SwipeRefreshLayout
                        missingId = R.id.textEmpty_help
                        // textEmpty_help, relativeLayout and textEmptyList are only checked for
                        // presence and are not kept in the binding.
                        if (ViewBindings.findChildViewById<TextView>(rootView, R.id.textEmpty_help) != null) {
                            missingId = R.id.textEmpty_help2
                            val textEmptyHelp2 = ViewBindings.findChildViewById<TextView>(rootView, R.id.textEmpty_help2)
                            if (textEmptyHelp2 != null) {
                                missingId = R.id.textEmptyList
                                if (ViewBindings.findChildViewById<TextView>(rootView, R.id.textEmptyList) != null) {
                                    binding = PassiveModeContentBinding(
                                        swipeRefresh, button48, emptyList, recentList, swipeRefresh, textEmptyHelp2
                                    )
                                    return swipeRefresh
                                }
                            }
                        }
                    }
                }
            }
        }
        throw NullPointerException(
            "Missing required view with ID: " + rootView.resources.getResourceName(missingId)
        )
    }

    override fun onStart() {
        super.onStart()

        val cache = CallsCacheHelper(requireContext(), 2)

        // Compact mode
        val sharedPref = requireContext().getSharedPreferences("Settings", Context.MODE_PRIVATE)
        // The boolean setting becomes 1 when false or absent and 2 when true, and that number is
        // passed to getRecentCalls.
        var compactMode = 1
        if (sharedPref?.getBoolean("compactMode", false) == true) compactMode = 2

        val listView = binding.recentList as RecyclerView
        listView.layoutManager = LinearLayoutManager(activity)
        // A new adapter is built on every onStart, so returning to the fragment reloads from the
        // cache. The cast makes any host other than MainActivity throw.
        listView.adapter = RecentCallsAdapter(
            cache.getRecentCalls(compactMode),
            activity as MainActivity
        )

        // This runs after the adapter is assigned, so itemCount reflects the fresh rows.
        updateEmptyState()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val cache = CallsCacheHelper(requireContext(), 2)

        val sharedPref = requireContext()
            .getSharedPreferences("Settings", Context.MODE_PRIVATE)

        val compactMode = sharedPref?.getBoolean("compactMode", false) ?: false
        val dnsContactsError = sharedPref?.getBoolean("dnsContactsError", false) ?: false

        // The IntRef carries the same 1 or 2 as onStart's compactMode, and this holder is what
        // RefreshListener receives.
        val textSize = Ref.IntRef()
        textSize.element = 1
        if (compactMode) textSize.element = 2

        // Alert permissions
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
            val mActivity = activity

            // The snackbar is skipped when there is no activity or when the "dnsContactsError"
            // preference is true.
            if (mActivity != null && !dnsContactsError) {
                val rootLayout: View = mActivity.findViewById(android.R.id.content)
                val snackbar = Snackbar.make(
                    rootLayout,
                    getString(R.string.some_incoming_calls),
                    Snackbar.LENGTH_LONG
                )
                snackbar.setAction(getString(R.string.more_info), RecentClickListener(this, 0))
                // 5000 ms replaces the LENGTH_LONG passed to make.
                snackbar.setDuration(5000)
                snackbar.show()
            }
        }

        (binding.button48 as Button).setOnClickListener(RecentClickListener(this, 1))

        // Only a grant acts: the empty state is re-checked 1 s later on the main looper, so the
        // permission help can be hidden. A denial leaves the panel unchanged.
        permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { result ->
            if (result && Looper.myLooper() != null) {
                Handler(Looper.getMainLooper()).postDelayed({
                    updateEmptyState()
                }, 1000)
            }
        }

        //
        // Reload service
        //
        val refreshListener = RefreshListener(this, cache, textSize, 6)
        (binding.swipeRefresh as SwipeRefreshLayout).setOnRefreshListener(refreshListener)
        // On a fresh view, onStart has not yet set an adapter, so itemCount is null, null == 0 is
        // false, and the list branch is taken. onStart then calls this again with real data.
        updateEmptyState()

        // Because it is tied to viewLifecycleOwner, the callback is removed when the view is
        // destroyed, not only when the fragment is.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, RecentBackCallback(this))
    }

    fun updateEmptyState() {
        val listView = binding.recentList as RecyclerView

        // A null adapter gives a null count, which falls into the else branch just like a
        // non-empty list.
        if (listView.adapter?.itemCount == 0) {
            listView.visibility = View.GONE
            (binding.emptyList as ConstraintLayout).visibility = View.VISIBLE
            val textViewHelp2 = binding.textEmptyHelp2 as TextView
            val buttonPermission = binding.button48 as Button

            // The help text and button are hidden only once the permission is granted. Otherwise
            // they keep whatever visibility they already had.
            if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED) {
                // Hide info with howto use permissions unless permission still not set
                textViewHelp2.visibility = View.GONE
                buttonPermission.visibility = View.GONE
            }
        } else {
            (binding.recentList as RecyclerView).visibility = View.VISIBLE
            (binding.emptyList as ConstraintLayout).visibility = View.GONE
        }
    }
}
