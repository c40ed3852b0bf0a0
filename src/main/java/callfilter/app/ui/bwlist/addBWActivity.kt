/*
 * Screen for entering a name and phone number, either as a new entry or as an edit of an existing
 * one. onCreate inflates the layout and checks that each required view exists, then builds the
 * bindings from those views. It reads the intent extras "type", "edit", "phone" and "name", and
 * uses them to choose the title, the button text and the values pre-filled in the fields. The
 * phone field gets a text watcher. The button gets a listener that is given mType together with
 * the editMode and editPhone holders, so it sees the state set here.
 */
package callfilter.app.ui.bwlist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import bindings.ActivityBackupBinding
import callfilter.app.R
import com.google.android.gms.internal.measurement.RootContentBinding
import handlers.BwActionClickListener
import app.blocklist.BwPhoneTextWatcher
import kotlin.jvm.internal.Ref
import androidx.viewbinding.ViewBindings as ViewFinder

class addBWActivity : AppCompatActivity() {
    lateinit var binding: RootContentBinding
    lateinit var contentBinding: ActivityBackupBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val layoutInflater: LayoutInflater = this.getLayoutInflater()

        val xml: View = layoutInflater.inflate(R.layout.activity_add_b_w, null, false)

        // The layout is bound by hand; a missing view aborts with its resource name
        val x: View = ViewFinder.findChildViewById(xml, R.id.content_w)
            ?: throw NullPointerException("Missing required view with ID: " + xml.resources.getResourceName(R.id.content_w))
        // Only the add button and the two edit fields go into ActivityBackupBinding; the four
        // label and helper text views are checked for presence only.
        val buttonAdd = ViewFinder.findChildViewById(x, R.id.buttonAdd) as Button?
            ?: throw NullPointerException("Missing required view with ID: " + x.resources.getResourceName(R.id.buttonAdd))
        val editTextName = ViewFinder.findChildViewById(x, R.id.editTextName) as EditText?
            ?: throw NullPointerException("Missing required view with ID: " + x.resources.getResourceName(R.id.editTextName))
        val editTextPhone = ViewFinder.findChildViewById(x, R.id.editTextPhone) as EditText?
            ?: throw NullPointerException("Missing required view with ID: " + x.resources.getResourceName(R.id.editTextPhone))
        if (ViewFinder.findChildViewById(x, R.id.textName) as TextView? == null) {
            throw NullPointerException("Missing required view with ID: " + x.resources.getResourceName(R.id.textName))
        }
        if (ViewFinder.findChildViewById(x, R.id.textNameHelper) as TextView? == null) {
            throw NullPointerException("Missing required view with ID: " + x.resources.getResourceName(R.id.textNameHelper))
        }
        if (ViewFinder.findChildViewById(x, R.id.textNumber) as TextView? == null) {
            throw NullPointerException("Missing required view with ID: " + x.resources.getResourceName(R.id.textNumber))
        }
        if (ViewFinder.findChildViewById(x, R.id.textNumberHelper) as TextView? == null) {
            throw NullPointerException("Missing required view with ID: " + x.resources.getResourceName(R.id.textNumberHelper))
        }
        val content: ActivityBackupBinding = ActivityBackupBinding(buttonAdd, editTextName, editTextPhone, 20)

        if (ViewFinder.findChildViewById(xml, R.id.toolbar) as Toolbar? == null) {
            throw NullPointerException("Missing required view with ID: " + xml.resources.getResourceName(R.id.toolbar))
        }

        // The cast requires the root of activity_add_b_w to be a CoordinatorLayout; any other root
        // type throws ClassCastException.
        binding = RootContentBinding(xml as CoordinatorLayout, content, 24, false)
        setContentView(binding.root as CoordinatorLayout)

        contentBinding = binding.content as ActivityBackupBinding

        val toolbar = this.findViewById<Toolbar>(R.id.toolbar)
        this.setSupportActionBar(toolbar)
        this.supportActionBar?.setDisplayHomeAsUpEnabled(true)
        this.supportActionBar?.show()

        val extras = intent.getExtras()
        // mType is 1 only when the intent has no extras. A bundle that lacks "type" gives 0 from
        // getInt, which later selects the white titles.
        val mType = extras?.getInt("type") ?: 1
        // editFlag is null only when there are no extras; a bundle without "edit" gives false.
        val editFlag = extras?.getBoolean("edit")

        val editMode = Ref.BooleanRef()
        val editPhone = Ref.ObjectRef<String>()
        editPhone.element = extras?.getString("phone") ?: ""

        var startingName = ""

        // In edit mode the button is enabled at once, and the phone and name are read again from
        // the extras.
        if (editFlag != null && editFlag) {
            editMode.element = true
            (contentBinding.button as Button).isEnabled = true
            (contentBinding.button as Button).setText(this.getString(R.string.sBwEdit))
            if (extras != null) {
                editPhone.element = extras.getString("phone").toString()
                startingName = extras.getString("name").toString()
            }
        } else {
            editMode.element = false
        }

        // A non-empty phone is pre-filled and enables the button in both add and edit mode.
        if (editPhone.element != "") {
            (contentBinding.editTextPhone as EditText).setText(editPhone.element)
            (contentBinding.button as Button).isEnabled = true
        }

        // The edit branch replaces the button text set in edit mode above with the edit title, and
        // fills both fields.
        if (editMode.element) {
            toolbar.setTitle(this.getString(R.string.sBwEditTitle))
            (contentBinding.button as Button).setText(this.getString(R.string.sBwEditTitle))
            (contentBinding.editTextName as EditText).setText(startingName)
            (contentBinding.editTextPhone as EditText).setText(editPhone.element)
        } else {
            // Type 1 selects the black-list title and button strings; every other value, 0
            // included, selects the white-list ones.
            if (mType == 1) {
                toolbar.setTitle(this.getString(R.string.sBwAddBlackTitle))
                (contentBinding.button as Button).setText(this.getString(R.string.sBwAddBlackButton))
            } else {
                toolbar.setTitle(this.getString(R.string.sBwAddWhiteTitle))
                (contentBinding.button as Button).setText(this.getString(R.string.sBwAddWhiteButton))
            }
        }

        // The button listener is attached after this point, so it receives editMode and editPhone
        // holders that already hold their final values.
        this.setSupportActionBar(toolbar)

        (contentBinding.editTextPhone as EditText).addTextChangedListener(BwPhoneTextWatcher(this, contentBinding.editTextPhone as EditText))
        (contentBinding.button as Button).setOnClickListener(BwActionClickListener(this, mType, editMode, editPhone))
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // respond to menu item selection
        if (item.itemId == android.R.id.home) {
            // The toolbar's up arrow closes this screen without passing anything back.
            this.finish()
        }
        return super.onOptionsItemSelected(item)
    }
}
