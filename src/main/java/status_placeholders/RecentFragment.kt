// PLACEHOLDER from the status branch, only so that MainActivity.kt compiles here while
// RecentFragment.kt (lists+recent branch) is still excluded. Delete this file when it is built.
package callfilter.app.ui.recent

import androidx.fragment.app.Fragment

class RecentFragment : Fragment()
