/*
 * Callbacks that ask a listener to show the ad overlay, hide it, or cancel its delayed hide.
 */
package ru.valvonex.client.media

interface AdvPanelControllerListener {
    fun onNeedShowAdvOverlay(overlayHasBeenVisibleBefore: Boolean)
    fun onNeedHideAdvOverlay(isAnimated: Boolean)
    fun onNeedCancelHideDelayedAdvOverlay()
}
