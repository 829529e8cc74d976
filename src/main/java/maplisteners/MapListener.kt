package maplisteners

/**
 * The host of a MapContainerFragment: My Jobs (MainFragment), whose list gives the screen to the
 * map and takes it back, or the full-screen map (FullScreenMapActivity).
 */
interface MapListener {
    /**
     * The map was closed by its close button.
     */
    fun onMapNotified()

    /**
     * The map has the screen; the list is paused behind it.
     */
    fun onPaused() {}

    /**
     * The list has the screen again.
     */
    fun onResumed() {}
}
