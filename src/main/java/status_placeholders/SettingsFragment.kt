// PLACEHOLDER from the status branch, only so that MainActivity.kt compiles here while
// SettingsFragment.java (settings branch) is still excluded. Delete this file when it is built.
package callfilter.app.ui.settings

import androidx.fragment.app.Fragment

class SettingsFragment : Fragment()
