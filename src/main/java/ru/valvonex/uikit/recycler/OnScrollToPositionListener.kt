package ru.valvonex.uikit.recycler

/**
 * Called when the list is scrolled to a position
 *
 */
interface OnScrollToPositionListener {
    /**
     * Receives the requested position as soon as the scroll starts.
     */
    fun onScrollToPosition(position: Int)
}
