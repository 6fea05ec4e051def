/*
 * Locks touch handling on the bottom sheet for the length of an animation, and unlocks it on end
 * whether or not the animation completed.
 */
package ru.valvonex.client.media

import ru.valvonex.tools.view.OnAnimationListener

internal class VideoPanelControllerAnimationListener(
    val controller: VideoPanelController
) : OnAnimationListener {
    override fun onBegin() {
        controller.mBottomSheetController!!.mBehavior!!.mLockTouch = true
    }

    override fun onEnd(completed: Boolean) {
        controller.mBottomSheetController!!.mBehavior!!.mLockTouch = false
    }
}
