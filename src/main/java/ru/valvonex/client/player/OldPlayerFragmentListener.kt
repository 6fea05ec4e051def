/*
 * Routes scale, lock mode, end screen and loader show/hide callbacks from player views to the
 * fragment's controllers, holding no state of its own.
 */
package ru.valvonex.client.player

import android.view.View
import ru.valvonex.client.media.LockModeListener
import ru.valvonex.client.player.endscreen.EndScreenController
import ru.valvonex.client.player.endscreen.IEndScreenCloseListener
import ru.valvonex.client.player.scale.ScaleListener
import ru.valvonex.tools.view.OnHideListener
import ru.valvonex.tools.view.OnShowListener

class OldPlayerFragmentListener(private val fragment: OldPlayerFragment) : ScaleListener,
    LockModeListener, EndScreenController.EndscreenVisibilityListener, IEndScreenCloseListener,
    OnShowListener, OnHideListener {

    override fun onScale(scaleChanged: Boolean) {
        (fragment.mPlayerViewPresenter as IviPlayerViewPresenter).onScale(scaleChanged)
    }

    override fun onLockModeDisabled() {
        fragment.mFastSeekPanelController.hideAll()
    }

    override fun onEndscreenVisibleChanged(endscreenVisible: Boolean) {
        val videoPanelController = fragment.mVideoPanelController
        videoPanelController.mEndscreenVisible = endscreenVisible

        // A visible end screen hides the preview background and the panels without animation. When
        // it goes away in cast controls mode, the panels are unlocked, shown, and then locked in
        // the shown state.
        if (endscreenVisible) {
            videoPanelController.mPreviewBackgroundVisibleController.hideImmediately()
            videoPanelController.mVideoPanelsAnimVisibleController.hideImmediately()
        } else if (videoPanelController.mIsCastControlsMode) {
            videoPanelController.unlockControls()
            videoPanelController.mVideoPanelsAnimVisibleController.show(false)
            videoPanelController.mVideoPanelsAnimVisibleController.mIsLocked = true
        }
        // The informer is hidden on every change, in either direction.
        videoPanelController.mControlsPanelBinding.informerLayout.visibility = View.INVISIBLE
    }

    override fun onShow() {
        // Starting only when idle keeps a running loader animation from restarting on a repeated
        // show.
        if (!fragment.mLoaderView.lottieDrawable.isAnimating()) {
            fragment.mLoaderView.playAnimation()
        }
    }

    override fun onHide() {
        fragment.mLoaderView.cancelAnimation()
    }
}
