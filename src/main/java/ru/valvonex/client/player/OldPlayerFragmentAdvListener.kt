/*
 * Passes the ad overlay's show, hide and cancel-delayed-hide requests to the fragment's ad panel
 * controller, whose animated visibility controller does the work. Showing is skipped unless
 * mNeedShowAdvControls is set.
 */
package ru.valvonex.client.player

import ru.valvonex.client.media.AdvPanelControllerListener

/**
 * The fragment may be null, but each callback uses it with !!, so it must be set whenever a
 * callback runs.
 */
internal class OldPlayerFragmentAdvListener(private val fragment: OldPlayerFragment?) : AdvPanelControllerListener {
    override fun onNeedShowAdvOverlay(fromBottom: Boolean) {
        val c = fragment!!.mAdvPanelController
        if (c.mNeedShowAdvControls) {
            c.mAdvOverlayAnimVisibleController.show(fromBottom)
        }
    }

    override fun onNeedHideAdvOverlay(immediately: Boolean) {
        val c = fragment!!.mAdvPanelController
        // When immediately is true, hideImmediately is used; otherwise the animated hide runs.
        if (immediately) c.mAdvOverlayAnimVisibleController.hideImmediately()
        else      c.mAdvOverlayAnimVisibleController.hide()
    }

    override fun onNeedCancelHideDelayedAdvOverlay() {
        fragment!!.mAdvPanelController.mAdvOverlayAnimVisibleController.cancelHideDelayed()
    }
}
