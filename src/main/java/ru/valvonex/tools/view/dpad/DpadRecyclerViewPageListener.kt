/*
 * Declares one callback, invoked when a paged list's snap position changes.
 */
package ru.valvonex.tools.view.dpad

interface DpadRecyclerViewPageListener {
    fun onSnapPositionChange()
}
