/*
 * Dispatches player-panel clicks to VideoPanelController by the classId fixed at construction, so
 * one class serves many buttons. Most branches first dismiss tip guides, then call the presenter
 * and adjust controller state or views; ids 5 and 6 skip the dismissal. Many branches read
 * nullable controller fields through !!, so the bindings and sub-controllers must be set before
 * any click arrives.
 */
package ru.valvonex.client.media

import android.view.View
import ru.valvonex.tools.view.VisibleController

class VideoPanelControllerClickListener(
    val controller: VideoPanelController,
    val classId: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Ids 0 to 11 each have a branch, and every other value, negative ones included, falls
        // through to the orientation branch at the end.
        when (classId) {
            5 -> controller.mPresenter.onExitPlayerButton()
            0 -> {
                controller.terminateTipGuidesIfAny(false)

                // Id 0 only forwards the click to the cast button, so it does nothing beyond
                // dismissing tips while that button is disabled.
                if (controller.mVideoPanelBinding!!.videoPanelTop.castButton.isEnabled) {
                    controller.mVideoPanelBinding!!.videoPanelTop.castButton.performClick()
                }
            }
            1 -> {
                controller.terminateTipGuidesIfAny(false)

                // When the player is not locked, id 1 does nothing after dismissing tips.
                if (controller.mIsLocked) {
                    controller.mUnlockButtonVisibleController!!.show(true)
                }
            }
            2 -> {
                controller.terminateTipGuidesIfAny(false)

                controller.mUserTouchListener.onPauseTouch()
                controller.mPresenter.onPlayPauseButton()

                // Schedule hiding unless an ad is currently playing
                if (!controller.mIsAdvMode || !controller.mIsPlaying) {
                    // Hiding is skipped only when ad mode and playback are both on, so ad mode
                    // while paused still hides.
                    controller.hideControlsFastAfterInteraction()
                }
            }
            3 -> {
                controller.terminateTipGuidesIfAny(false)

                controller.mPresenter.onPlayPrevButton()
                controller.hideControlsFastAfterInteraction()
            }
            4 -> {
                controller.terminateTipGuidesIfAny(false)

                controller.mIsLocked = false
                controller.mPresenter.onUnlockClick()
                controller.mLockModeListener?.onLockModeDisabled()
                with(controller) {
                    // Hide the locked screen overlay
                    val lockedScreenVisibleController: VisibleController = mLockedScreenVisibleController!!
                    // mToHide makes a repeated unlock a no-op for the overlay; when it is visible,
                    // pending show and hide runnables are removed before hide is posted, so an
                    // earlier queued show cannot run after it.
                    if (!lockedScreenVisibleController.mToHide) {
                        lockedScreenVisibleController.mToHide = true
                        if (lockedScreenVisibleController.isVisible) {
                            lockedScreenVisibleController.mHandler.removeCallbacks(lockedScreenVisibleController.mShowRunnable)
                            lockedScreenVisibleController.mHandler.removeCallbacks(lockedScreenVisibleController.mHideRunnable)
                            lockedScreenVisibleController.mHandler.post(lockedScreenVisibleController.mHideRunnable)
                        }
                    }
                    mVideoPanelsAnimVisibleController!!.show(true)
                    // The blocking panel is made clickable and focusable only when gestures are
                    // enabled in lock mode.
                    if (mIsGestureEnableInLockMode) {
                        mVideoPanelBinding!!.blockingPanel.root.let {
                            it.isClickable = true
                            it.isFocusable = true
                        }
                    }
                }
            }
            6 -> controller.mPresenter.onExitPlayerButton()
            7 -> {
                controller.terminateTipGuidesIfAny(false)

                controller.mBottomSheetController!!.openBottomSheet()
            }
            8 -> {
                controller.terminateTipGuidesIfAny(false)

                // Ids 8 and 9 open the same settings view with 0 and 1.
                controller.showSettings(0)
            }
            9 -> {
                controller.terminateTipGuidesIfAny(false)

                controller.showSettings(1)
            }
            10 -> {
                controller.terminateTipGuidesIfAny(false)

                controller.mPresenter.onLockClick()
                controller.lockPlayer(true)
            }
            11 -> {
                controller.terminateTipGuidesIfAny(false)

                controller.mPresenter.onPlayNextButton(true)
                controller.hideControlsFastAfterInteraction()
            }
            else -> {
                controller.terminateTipGuidesIfAny(false)

                // Any unmatched id asks the presenter to change orientation from the root view's
                // current size.
                with(controller.mVideoPanelBinding!!.root) {
                    val isLandscape = height > width
                    controller.mPresenter.changeOrientation(isLandscape)
                }
            }
        }
    }
}
