package state

/** Set while AutoUpdateService's update runs, so a second job skips instead of overlapping. */
var running = false
