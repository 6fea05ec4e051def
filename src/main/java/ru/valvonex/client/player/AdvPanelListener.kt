/*
 * Forwards ad overlay requests to the overlay's AnimVisibleController, which it reaches through
 * the fragment's mAdvPanelController each time. Show requests are dropped unless that controller's
 * mNeedShowAdvControls flag is set, while hide and cancel requests have no condition.
 */
package ru.valvonex.client.player

import ru.valvonex.client.media.AdvPanelControllerListener
import ru.valvonex.tools.view.AnimVisibleController

class AdvPanelListener(private val fragment: PlayerFragment) : AdvPanelControllerListener {
    override fun onNeedShowAdvOverlay(anim: Boolean) {
        // Hiding does not check this flag, so the overlay can still be hidden when showing is
        // disallowed.
        if (fragment.mAdvPanelController!!.mNeedShowAdvControls) {
            val controller = (fragment.mAdvPanelController!!.mAdvOverlayAnimVisibleController as AnimVisibleController?)
            controller!!.show(anim)
        }
    }

    override fun onNeedHideAdvOverlay(immediately: Boolean) {
        val controller = (fragment.mAdvPanelController!!.mAdvOverlayAnimVisibleController as AnimVisibleController?)
        if (immediately) {
            controller!!.hideImmediately()
        } else {
            controller!!.hide()
        }
    }

    override fun onNeedCancelHideDelayedAdvOverlay() {
        val controller = (fragment.mAdvPanelController!!.mAdvOverlayAnimVisibleController as AnimVisibleController?)
        controller!!.cancelHideDelayed()
    }
}
