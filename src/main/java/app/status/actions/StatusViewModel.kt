package app.status.actions

import androidx.lifecycle.ViewModel

/** The status screen's view model; StatusFragment obtains it and keeps no state in it. */
class StatusViewModel : ViewModel()
