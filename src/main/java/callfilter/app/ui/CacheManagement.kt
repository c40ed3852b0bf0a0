/*
 * Shows the phone numbers held in the local calls cache on a screen with a toolbar and one button.
 * onCreate inflates the layout and checks that each required view exists. It builds the two
 * binding objects from the views it finds, then sets up the toolbar with an up arrow.
 * getCachedPhones reads the newest cached rows and joins their numbers into one string, which
 * fills the text view. The same string is wrapped in a Ref.ObjectRef that is handed to the
 * button's click listener, so the listener and the screen hold one shared holder.
 */
package callfilter.app.ui

import android.database.Cursor
import android.database.sqlite.SQLiteException
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import callfilter.app.R
import databinding.ActivityCacheBinding
import databinding.ContentCacheBinding
import app.db.CallRecord
import app.db.CallsCacheHelper
import kotlin.jvm.internal.Ref
import app.listeners.CacheClickListener
import androidx.viewbinding.ViewBindings as ViewFinder

class CacheManagement : AppCompatActivity() {
    lateinit var binding: ActivityCacheBinding
    lateinit var contentBinding: ContentCacheBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val layoutInflater: LayoutInflater = this.getLayoutInflater()

        val xml: View = layoutInflater.inflate(R.layout.activity_cache_management, null, false)

        // The layout is bound by hand; a missing view aborts with its resource name
        val x: View = ViewFinder.findChildViewById(xml, R.id.content_management)
            ?: throw NullPointerException("Missing required view with ID: " + xml.resources.getResourceName(R.id.content_management))
        // Only the button and the phone text view are kept for ContentCacheBinding; textView19 and
        // textView20 are checked for presence and then dropped.
        val button = ViewFinder.findChildViewById(x, R.id.button37) as Button?
            ?: throw NullPointerException("Missing required view with ID: " + x.resources.getResourceName(R.id.button37))
        val cachePhoneList = ViewFinder.findChildViewById(x, R.id.cachePhoneList) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + x.resources.getResourceName(R.id.cachePhoneList))
        if (ViewFinder.findChildViewById(x, R.id.textView19) as TextView? == null) {
            throw NullPointerException("Missing required view with ID: " + x.resources.getResourceName(R.id.textView19))
        }
        if (ViewFinder.findChildViewById(x, R.id.textView20) as TextView? == null) {
            throw NullPointerException("Missing required view with ID: " + x.resources.getResourceName(R.id.textView20))
        }
        val content: ContentCacheBinding = ContentCacheBinding(button, cachePhoneList)

        if (ViewFinder.findChildViewById(xml, R.id.toolbar) as Toolbar? == null) {
            throw NullPointerException("Missing required view with ID: " + xml.resources.getResourceName(R.id.toolbar))
        }

        // The cast requires the root of activity_cache_management to be a CoordinatorLayout; any
        // other root type throws ClassCastException here.
        binding = ActivityCacheBinding(xml as CoordinatorLayout, 0, content)
        setContentView(binding.root as CoordinatorLayout)

        contentBinding = binding.contentManagement as ContentCacheBinding

        this.setSupportActionBar(this.findViewById(R.id.toolbar))

        this.setSupportActionBar(this.findViewById<Toolbar>(R.id.toolbar))
        this.getSupportActionBar()?.setDisplayHomeAsUpEnabled(true)
        this.getSupportActionBar()?.show()

        // The list is read once, after the binding exists and before the listener is attached, so
        // the listener gets a holder that is already filled.
        val phoneList = Ref.ObjectRef<String>()
        phoneList.element = getCachedPhones()
        contentBinding.cachePhoneList.setText(phoneList.element)

        contentBinding.button.setOnClickListener(CacheClickListener(this, 1, phoneList))
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // respond to menu item selection
        if (item.itemId == android.R.id.home) {
            this.finish()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Opens CallsCacheHelper, reads at most 200 rows of CallsCache from the highest id down, and
     * maps each row to a CallRecord. It closes the cursor and the helper, then returns the phones
     * as one comma-separated string, or "" if there are no rows.
     */
    fun getCachedPhones (): String {
        var callsListQuery = ArrayList<CallRecord>()
        val callsCache = CallsCacheHelper(this, 0)
        val db = callsCache.readableDatabase

        val queryString = "SELECT  * FROM CallsCache ORDER BY id DESC LIMIT 200"

        var c: Cursor? = null

        // If the query throws SQLiteException, c stays null and the row loop is skipped, so the
        // method returns "".
        try{
            c = db.rawQuery(queryString, null)
        }catch (e: SQLiteException){
            callsListQuery = ArrayList()
        }
        if (c != null && c.moveToFirst()) {
            do {
                val id = c.getInt(c.getColumnIndex("id"))
                val phone = c.getString(c.getColumnIndex("phone"))
                val date = c.getString(c.getColumnIndex("date"))
                var company = c.getString(c.getColumnIndex("company"))
                val type = c.getString(c.getColumnIndex("type"))
                val typeData = c.getString(c.getColumnIndex("type_data"))
                val timestamp = c.getString(c.getColumnIndex("timestamp"))
                // A null company column becomes "" before the CallRecord is built; the other
                // columns are passed on as read.
                if (company == null) company = ""
                val data = CallRecord(phone,date,company,type,typeData,null,timestamp)
                callsListQuery.add(data)
            } while (c.moveToNext())
        }
        c?.close()
        callsCache.close()

        var phoneList:String = ""

        // Rows arrive newest first, so cached phones 555 (id 9) and 777 (id 4) give "555, 777".
        for (call in callsListQuery){
            phoneList = if (phoneList=="") {
                call.phone
            } else {
                "${phoneList}, ${call.phone}"
            }
        }

        return phoneList
    }
}
