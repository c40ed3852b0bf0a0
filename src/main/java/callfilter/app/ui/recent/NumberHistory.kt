/*
 * Shows the recent calls recorded for one phone number, read from the "phone" extra of the
 * starting intent, in a list with swipe-to-refresh and an up arrow that closes the screen.
 * onCreate checks each required view by hand and wraps them in two nested ActivityCacheBinding
 * objects. It then queries CallsCacheHelper for that number and hands the rows to a
 * BlockListAdapter. The same cache helper and the mutable phone holder are passed to a
 * RefreshListener on the swipe-refresh layout.
 */
package callfilter.app.ui.recent

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBindings
import callfilter.app.R
import f3.RefreshListener
import kotlin.jvm.internal.Ref
import l2.ActivityCacheBinding
import app.db.CallsCacheHelper
import app.blocklist.BlockListAdapter

class NumberHistory : AppCompatActivity() {
    lateinit var rootBinding: ActivityCacheBinding
    lateinit var contentBinding: ActivityCacheBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Bind the layout's views, failing on the first missing one
        val view: View = layoutInflater.inflate(R.layout.activity_number_history, null, false)
        // findChildViewById searches the inflated tree, and a missing ID throws an NPE naming that
        // resource, so a layout that drops content_history fails as soon as the screen opens.
        val contentView = ViewBindings.findChildViewById<View>(view, R.id.content_history)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.content_history)
            )
        // The content_history view is cast directly, so any type other than SwipeRefreshLayout
        // throws ClassCastException here.
        val refreshLayout = contentView as SwipeRefreshLayout
        val historyView = ViewBindings.findChildViewById<RecyclerView>(contentView, R.id.viewHistory)
            ?: throw NullPointerException(
                "Missing required view with ID: " + contentView.resources.getResourceName(R.id.viewHistory)
            )
        // The inner binding holds the refresh layout and the list. The outer one holds the root
        // and this inner binding, which is how contentBinding.root and contentBinding.content are
        // reached below.
        val content = ActivityCacheBinding(refreshLayout, 9, historyView)
        // The toolbar is only checked for presence and not stored, because it is looked up again
        // with findViewById once the content view is set.
        if (ViewBindings.findChildViewById<Toolbar>(view, R.id.toolbar) == null) {
            throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.toolbar)
            )
        }
        rootBinding = ActivityCacheBinding(view as CoordinatorLayout, 6, content)

        setContentView(rootBinding.root as CoordinatorLayout)
        contentBinding = rootBinding.content as ActivityCacheBinding
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        val toolbar: Toolbar = findViewById(R.id.toolbar)
        setSupportActionBar(toolbar)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.show()

        val bundle = intent.extras
        // The phone sits in an ObjectRef, and the holder itself is what RefreshListener receives,
        // so both read the same element.
        val phone = Ref.ObjectRef<String>()
        // With no extras, or no "phone" string in them, the value stays "0" and the cache is
        // queried with "0".
        phone.element = "0"
        if (bundle != null) {
            phone.element = bundle.getString("phone") ?: "0"
        }
        val cache = CallsCacheHelper(this, 2)

        val list = cache.getRecentCallsByPhone(phone.element)

        val layoutManager = LinearLayoutManager(applicationContext)
        val listView = contentBinding.content as RecyclerView
        listView.layoutManager = layoutManager
        listView.adapter = BlockListAdapter(list)

        //
        // Reload service
        //
        val refreshListener = RefreshListener(this, cache, phone, 5)
        (contentBinding.root as SwipeRefreshLayout).setOnRefreshListener(refreshListener)
    }

    /**
     * The up arrow finishes the activity. Every item, including home, still falls through to
     * super, whose result is returned.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
        }
        return super.onOptionsItemSelected(item)
    }
}
