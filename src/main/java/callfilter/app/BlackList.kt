/*
 * Shows one block list from the calls cache as a scrollable list, with the list type taken from
 * the launching intent's "type" extra, or 1 when there are no extras. onCreate binds the views,
 * titles the toolbar by type, wires the add button and pull-to-refresh, and stores the type in
 * listType. onResume then reloads the rows for listType, so entries added on the add screen appear
 * on return. Whenever the adapter has no items the list is hidden and the empty-text view is
 * shown, and the reverse otherwise.
 */
package callfilter.app

import app.blocklist.BlockListAdapter
import app.db.CallsCacheHelper
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import callfilter.app.ui.bwlist.addBWActivity
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.floatingactionbutton.FloatingActionButton
import databinding.ActivityBackupBinding
import androidx.viewbinding.ViewBindings as ViewFinder

class BlackList : AppCompatActivity() {
    lateinit var binding: ActivityBackupBinding
    lateinit var contentBinding: ActivityBackupBinding
    /**
     * Holds the type chosen in onCreate so onResume can reload the same list; it keeps 1 only
     * until onCreate assigns it.
     */
    var listType = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Bind the activity layout by hand, failing like a generated binding when a view is missing
        val root = layoutInflater.inflate(R.layout.activity_black_list, null, false)
        // Names the required view to report in the exception; it moves forward only after each
        // earlier lookup succeeds, so the throw names the first view found missing.
        var missingId = R.id.content_list
        val contentView = ViewFinder.findChildViewById<View>(root, R.id.content_list)
        if (contentView != null) {
            val refreshLayout = contentView as SwipeRefreshLayout
            // Plays the same role as missingId for the children of the content view and is
            // reported by the throw after the inner block; for example, a layout without viewBW
            // ends there naming viewBW.
            var contentMissingId = R.id.textEmptyBList
            val emptyText = ViewFinder.findChildViewById(contentView, R.id.textEmptyBList) as TextView?
            if (emptyText != null) {
                contentMissingId = R.id.viewBW
                val listView = ViewFinder.findChildViewById(contentView, R.id.viewBW) as RecyclerView?
                if (listView != null) {
                    val content = ActivityBackupBinding(refreshLayout, emptyText, listView, 22)
                    missingId = R.id.fab
                    // A null result leaves missingId at fab and falls through to the throw below;
                    // a found button is only tested here and is looked up again later with
                    // findViewById.
                    if (ViewFinder.findChildViewById(root, R.id.fab) as FloatingActionButton? != null) {
                        val toolbarView = ViewFinder.findChildViewById(root, R.id.toolbar) as Toolbar?
                        if (toolbarView != null) {
                            val layout = root as CoordinatorLayout
                            binding = ActivityBackupBinding(layout, content, toolbarView, 14)

                            setContentView(binding.root as CoordinatorLayout)

                            // Must be set before onResume runs, since onResume reads it without a
                            // check.
                            contentBinding = binding.content as ActivityBackupBinding

                            val cacheHelper = CallsCacheHelper(applicationContext, 1)
                            val extras = intent.extras
                            // Without extras the list defaults to type 1; with extras but no
                            // "type" key, getInt returns 0, which selects the
                            // second title.
                            var type = 1
                            if (extras != null) {
                                type = extras.getInt("type")
                            }
                            listType = type

                            val toolbar = binding.view as Toolbar
                            toolbar.setTitle(
                                if (type == 1) getString(R.string.sBwToolBarTitle) else getString(
                                    R.string.sBwToolBarTitleWhite))

                            setSupportActionBar(toolbar)

                            // enable the action bar back button
                            supportActionBar?.setDisplayHomeAsUpEnabled(true)
                            supportActionBar?.show()

                            // Sends the current type with the intent so the add screen works on
                            // the same list shown here.
                            findViewById<FloatingActionButton>(R.id.fab).setOnClickListener {
                                startActivity(Intent(this, addBWActivity::class.java).putExtra("type", type))
                            }

                            // var because the refresh listener replaces it with a freshly loaded
                            // list on every pull. Typed List so the adapter takes block-list rows.
                            var searchCursor: List<Any?> = cacheHelper.getBlacklistByType(type)

                            val mLayoutManager = LinearLayoutManager(applicationContext)
                            val recyclerView = contentBinding.view as RecyclerView
                            recyclerView.layoutManager = mLayoutManager
                            recyclerView.adapter = BlockListAdapter(searchCursor)

                            (contentBinding.root as SwipeRefreshLayout).setOnRefreshListener {
                                searchCursor = cacheHelper.getBlacklistByType(type)
                                (contentBinding.view as RecyclerView).adapter = BlockListAdapter(searchCursor)
                                (contentBinding.root as SwipeRefreshLayout).isRefreshing = false
                            }

                            // An adapter with zero rows shows only the empty text; the ?. call
                            // turns a null adapter into null, which is not equal to 0, so that
                            // case takes the else branch.
                            if ((contentBinding.view as RecyclerView).adapter?.itemCount == 0) {
                                (contentBinding.view as RecyclerView).visibility = View.GONE
                                (contentBinding.content as TextView).visibility = View.VISIBLE
                            } else {
                                (contentBinding.view as RecyclerView).visibility = View.VISIBLE
                                (contentBinding.content as TextView).visibility = View.GONE
                            }
                            // This return is the only exit without an exception; every failed
                            // lookup falls through to one of the throws below.
                            return
                        }
                        missingId = R.id.toolbar
                    }
                    throw NullPointerException(
                        "Missing required view with ID: " + root.resources.getResourceName(missingId))
                }
            }
            throw NullPointerException(
                "Missing required view with ID: " + contentView.resources.getResourceName(contentMissingId))
        }
        throw NullPointerException(
            "Missing required view with ID: " + root.resources.getResourceName(missingId))
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Home finishes the activity, but the item is still passed to the superclass, and its
        // result is returned.
        if (item.itemId == android.R.id.home) finish()
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()

        // onResume also runs right after onCreate, so the rows are loaded here every time the
        // screen comes to the front, using listType rather than the intent.
        val cacheHelper = CallsCacheHelper(applicationContext, 1)

        val searchCursor: List<Any?> = cacheHelper.getBlacklistByType(listType)

        val adapter: RecyclerView.Adapter<*> = BlockListAdapter(searchCursor)

        (contentBinding.view as RecyclerView).adapter = adapter
        (contentBinding.view as RecyclerView).adapter?.notifyDataSetChanged()

        // Applies the same rule as onCreate: exactly one of the list and the empty text stays
        // visible, chosen by the new adapter's item count.
        if ((contentBinding.view as RecyclerView).adapter?.itemCount == 0) {
            (contentBinding.view as RecyclerView).visibility = View.GONE
            (contentBinding.content as TextView).visibility = View.VISIBLE
        } else {
            (contentBinding.view as RecyclerView).visibility = View.VISIBLE
            (contentBinding.content as TextView).visibility = View.GONE
        }
    }
}
