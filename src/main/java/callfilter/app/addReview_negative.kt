/*
 * Shows the negative-review screen for a phone number and sends the chosen category on to
 * addReview_final. onCreate inflates the layout, sets up the toolbar with an up arrow, dismisses
 * notification 33 and gives each of seven buttons a ReviewOptionClickListener with its own index,
 * 0 to 6. openFinalReview starts addReview_final with the phone number this activity was started
 * with, the category as a string and type "1".
 */
package callfilter.app

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import callfilter.app.databinding.ActivityAddReviewNegativeBinding
import callfilter.app.databinding.ContentNegativeBinding
import listeners.ReviewOptionClickListener

class addReview_negative:AppCompatActivity() {
    lateinit var binding:ActivityAddReviewNegativeBinding
    lateinit var contentBinding: ContentNegativeBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAddReviewNegativeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The included content layout is kept in its own binding so the buttons can be reached
        // directly.
        binding.contentNegative.also { contentBinding = it }

        setSupportActionBar(findViewById(R.id.toolbar))
        setSupportActionBar(findViewById<View>(R.id.toolbar) as Toolbar?)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.title = null
        val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Notification 33 is the same one AddBWfromNotification cancels.
        notificationManager.cancel(33)

        // Indexes don't follow the button id numbers: button4 gets 5 and button47 gets 6.
        contentBinding.button2.setOnClickListener(ReviewOptionClickListener(this, 0))
        contentBinding.button3.setOnClickListener(ReviewOptionClickListener(this, 1))
        contentBinding.button5.setOnClickListener(ReviewOptionClickListener(this, 2))
        contentBinding.button6.setOnClickListener(ReviewOptionClickListener(this, 3))
        contentBinding.button7.setOnClickListener(ReviewOptionClickListener(this, 4))
        contentBinding.button4.setOnClickListener(ReviewOptionClickListener(this, 5))
        contentBinding.button47.setOnClickListener(ReviewOptionClickListener(this, 6))
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        // The up arrow enabled above closes this screen; the item still goes to super afterwards.
        if (id == android.R.id.home) {
            finish()
        }
        return super.onOptionsItemSelected(item)
    }

    fun openFinalReview(category: Int) {
        // Read from the intent that started this activity; a missing number is passed on as null.
        val phone = intent.getStringExtra("phone")
        val intent = Intent(this, addReview_final::class.java)
        // The category goes as text, so 3 is sent as "3".
        intent.putExtra("category", category.toString())
        intent.putExtra("phone", phone)
        intent.putExtra("type", "1")
        startActivity(intent)
    }
}
