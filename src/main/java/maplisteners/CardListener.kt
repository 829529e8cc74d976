package maplisteners

/**
 * Told by MapContainerFragment when its map is ready (again).
 */
interface CardListener {
    fun onRetry()
}
