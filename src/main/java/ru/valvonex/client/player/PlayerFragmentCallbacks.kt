/*
 * Forwards player-screen events from scaling, lock mode, the end screen and a show/hide source to
 * state held by the owning PlayerFragment and its controllers. The handlers reach fragment fields
 * through !! or a hard cast, so each one expects those fields to be set before it is called.
 */
package ru.valvonex.client.player

import ru.valvonex.client.media.FastSeekPanelController
import ru.valvonex.client.media.LockModeListener
import ru.valvonex.client.media.VideoPanelController
import ru.valvonex.client.player.endscreen.EndScreenController
import ru.valvonex.client.player.endscreen.IEndScreenCloseListener
import ru.valvonex.client.player.scale.ScaleListener
import ru.valvonex.tools.view.OnHideListener
import ru.valvonex.tools.view.OnShowListener

class PlayerFragmentCallbacks(@JvmField val fragment: PlayerFragment) : ScaleListener, LockModeListener, EndScreenController.EndscreenVisibilityListener, IEndScreenCloseListener, OnShowListener, OnHideListener {

    override fun onLockModeDisabled() {
        val fastSeekPanelController: FastSeekPanelController = fragment.mFastSeekPanelController!!
        val longSeekRunnable: Runnable? = fastSeekPanelController.mLongSeekRunnable
        // The pending long-seek runnable is removed before the seek overlays are hidden, so a
        // queued long seek cannot run after lock mode ends.
        fastSeekPanelController.mLongSeekHandler.removeCallbacks(longSeekRunnable)
        fastSeekPanelController.mFastSeekVisibleController.hide()
        fastSeekPanelController.mFastSeekBackVisibleController.hide()
        fastSeekPanelController.mFastSeekForwardVisibleController.hide()
    }

    override fun onEndscreenVisibleChanged(visible: Boolean) {
        val videoPanelController: VideoPanelController = fragment.mVideoPanelController!!
        // The flag is stored whatever happens below, including when neither branch runs.
        videoPanelController.mEndscreenVisible = visible
        if (visible) {
            // Both hides are immediate, so the panels do not animate out while the end screen
            // appears.
            videoPanelController.mPreviewBackgroundVisibleController.hideImmediately()
            videoPanelController.mVideoPanelsAnimVisibleController!!.hideImmediately()
        } else if (videoPanelController.mIsCastControlsMode) {
            videoPanelController.unlockControls()
            videoPanelController.mVideoPanelsAnimVisibleController!!.show(false)
            // The lock flag is set after show(false), so the show call runs before the controller
            // is marked locked.
            videoPanelController.mVideoPanelsAnimVisibleController!!.mIsLocked = true
        }
    }

    override fun onHide() {
        fragment.mLoaderView!!.cancelAnimation()
    }

    /**
     * This hard cast throws if the presenter is null or of another type.
     */
    override fun onScale(scaled: Boolean) {
        (fragment.mPlayerViewPresenter as IviPlayerViewPresenter).onScale(scaled)
    }

    override fun onShow() {
        // Returns early while the loader is already animating, so repeated onShow calls reach
        // playAnimation only when it is idle.
        if (fragment.mLoaderView!!.isAnimating) {
            return
        }
        fragment.mLoaderView!!.playAnimation()
    }
}
