// PLACEHOLDERS from the status branch, only so that StatusClickListener and DbUpdateClickListener
// have their intent targets while these screens' own files (settings and subscription branches)
// are still excluded here. Delete this file when HelpDefaultApp10.java, HelpDefaultApp79.java,
// CoinActivity.java and SubscriptionInfoActivity.kt are built.
package callfilter.app

import androidx.appcompat.app.AppCompatActivity

class HelpDefaultApp10 : AppCompatActivity()

class HelpDefaultApp79 : AppCompatActivity()

class CoinActivity : AppCompatActivity()

class SubscriptionInfoActivity : AppCompatActivity()
