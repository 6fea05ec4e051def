/*
 * Receives user touch and pause touch events plus bottom sheet state changes.
 */
package ru.valvonex.client.media

interface UserTouchListener {
    fun onTouch()

    fun onPauseTouch()

    fun bottomSheetCollapsed()

    fun bottomSheetOpened()

    fun bottomSheetClosed(listenerWasSetup: Boolean)

    fun onBottomSheetSlide(slideOffset: Float)
}
