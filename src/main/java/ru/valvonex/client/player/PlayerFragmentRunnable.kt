package ru.valvonex.client.player

import ru.valvonex.utils.ViewUtils

/**
 * kind picks the action; 4 locks the loader animation and any value above 4 unlocks it.
 */
class PlayerFragmentRunnable(val fragment: PlayerFragment, val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                ViewUtils.setViewVisible(fragment.mContentHider, false)
            }
            1 -> {
                fragment.mScalePlayerController?.processLastVideoResolution()
            }
            2 -> {
                val context = fragment.context
                val layoutView = fragment.mLayoutView
                if (layoutView != null) {
                    // Deferred to the layout view's queue; the context is read now, before
                    // posting.
                    layoutView.post(PlayerFragmentPostRunnable(0, fragment, context, layoutView))
                }
            }
            3 -> {
                val scalePlayerController = fragment.mScalePlayerController
                if (scalePlayerController != null) {
                    val view = scalePlayerController.mPlayerView
                    val factor = scalePlayerController.mLastScaleFactor
                    // Reapplies the stored factor equally to both axes.
                    scalePlayerController.mLastScaleFactor = factor
                    view.scaleX = factor
                    view.scaleY = factor
                }
            }
            4 -> {
                fragment.mLoaderAnimVisibleController.hideImmediately()
                // Locked after hiding, so it stays hidden until the unlocking kind runs.
                fragment.mLoaderAnimVisibleController.mIsLocked = true
            }
            else -> {
                fragment.mLoaderAnimVisibleController.mIsLocked = false
            }
        }
    }
}
