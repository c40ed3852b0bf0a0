/*
 * Inflates the ask screen by hand, checks that every required child view exists and wraps the
 * views in binding objects before showing them. At startup it cancels a pending notification,
 * fills the question text from the "phone" extra and gives each of five views an AskClickListener
 * with its own index, 0 to 4. navigateTo later opens another screen and passes the same "phone"
 * extra along.
 */
package callfilter.app

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.appcompat.widget.SixViewBinding
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.gms.internal.measurement.RootContentBinding
import app.listeners.AskClickListener
import androidx.viewbinding.ViewBindings

/*
 * The ask screen
 */
class AskActivity : AppCompatActivity() {

    /**
     * Binding to the main layout
     */
    lateinit var rootBinding: RootContentBinding

    /**
     * Binding to the layout we add
     */
    lateinit var contentBinding: SixViewBinding

    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)

        /* Inflate the layout and look up its required views */
        val view = layoutInflater.inflate(R.layout.activity_ask, null, false)
        // Each lookup throws a NullPointerException that names the missing view's resource, so a
        // layout that lacks an expected id fails at creation rather than at first use.
        val contentView = ViewBindings.findChildViewById<View>(view, R.id.content_ask)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.content_ask))
        val button16 = ViewBindings.findChildViewById<Button>(contentView, R.id.button16)
            ?: throw NullPointerException("Missing required view with ID: " + contentView.resources.getResourceName(R.id.button16))
        val button17 = ViewBindings.findChildViewById<Button>(contentView, R.id.button17)
            ?: throw NullPointerException("Missing required view with ID: " + contentView.resources.getResourceName(R.id.button17))
        val button18 = ViewBindings.findChildViewById<Button>(contentView, R.id.button18)
            ?: throw NullPointerException("Missing required view with ID: " + contentView.resources.getResourceName(R.id.button18))
        val button19 = ViewBindings.findChildViewById<Button>(contentView, R.id.button19)
            ?: throw NullPointerException("Missing required view with ID: " + contentView.resources.getResourceName(R.id.button19))
        val button20 = ViewBindings.findChildViewById<Button>(contentView, R.id.button20)
            ?: throw NullPointerException("Missing required view with ID: " + contentView.resources.getResourceName(R.id.button20))
        val questionText = ViewBindings.findChildViewById<TextView>(contentView, R.id.textViewQuestionText)
            ?: throw NullPointerException("Missing required view with ID: " + contentView.resources.getResourceName(R.id.textViewQuestionText))
        // The cast only checks the type: it throws ClassCastException if content_ask is not a
        // ConstraintLayout, and the result is not used afterwards.
        contentView as ConstraintLayout
        val content = SixViewBinding(button16, button17, button18, button19, button20, questionText, 1)
        // The toolbar is only checked here and is not bound; it is looked up again by id once the
        // content view is set.
        if (ViewBindings.findChildViewById<Toolbar>(view, R.id.toolbar) == null) {
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.toolbar))
        }

        // This cast throws if activity_ask's root is not a CoordinatorLayout.
        rootBinding = RootContentBinding(view as CoordinatorLayout, content, 29, false)

        setContentView(rootBinding.root as CoordinatorLayout)

        contentBinding = rootBinding.content as SixViewBinding

        /* Replace toolbar by my custom */
        this.setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))

        /* Cancel the notification */
        val notificationManager =
            getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Cancelling an id that has no posted notification does nothing, so launches that don't
        // come from the notification are unaffected.
        notificationManager.cancel(33)

        /* Show question text */
        val number = intent.getStringExtra("phone")
        // Without the "phone" extra, the question view keeps whatever text the layout gives it.
        if (number != null) {
            // The number fills the format placeholder, so a resource "Block %s?" with "5551234"
            // gives "Block 5551234?".
            val question = String.format(getString(R.string.sAskQuestion), number)
            (contentBinding.g as TextView).text = question
        }

        /* Each answer button gets its own listener */
        (contentBinding.b as Button).setOnClickListener(AskClickListener(this, 0))
        (contentBinding.c as Button).setOnClickListener(AskClickListener(this, 1))
        (contentBinding.d as Button).setOnClickListener(AskClickListener(this, 2))
        (contentBinding.e as Button).setOnClickListener(AskClickListener(this, 3))
        (contentBinding.f as Button).setOnClickListener(AskClickListener(this, 4))
    }

    /**
     * Only the runtime class of the given instance is used, to build the Intent.
     */
    fun navigateTo(activity : AppCompatActivity )
    {
        // The extra is read again from this screen's own intent; if it is absent, a null extra is
        // forwarded.
        val number = intent.getStringExtra("phone")
        val i = Intent(this, activity::class.java)
        i.putExtra("phone", number)
        startActivity(i)
    }
}
