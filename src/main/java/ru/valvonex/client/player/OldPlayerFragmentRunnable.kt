/*
 * Performs one of six fragment UI tasks chosen by classId and posted as a Runnable. Every id above
 * 4 falls into the branch that unlocks the loader visibility controller.
 */
package ru.valvonex.client.player

import ru.valvonex.utils.ViewUtils

class OldPlayerFragmentRunnable(
    private val fragment: OldPlayerFragment,
    private val classId: Int,
) : Runnable {
    override fun run() {
        when (classId) {
            0 -> {
                with(fragment) { mScalePlayerController?.processLastVideoResolution() }
            }

            1 -> {
                ViewUtils.setViewVisible(fragment.mContentHider, false)
            }

            2 -> fragment.mScalePlayerController?.let {
                // re-apply the last scale factor to the player view
                val playerView = it.mPlayerView
                val lastScaleFactor = it.mLastScaleFactor
                it.mLastScaleFactor = lastScaleFactor
                // Using the same value for scaleX and scaleY keeps the player view uniformly
                // scaled.
                playerView.scaleX = lastScaleFactor
                playerView.scaleY = lastScaleFactor
            }

            3 -> {
                with(fragment) {
                    mLoaderAnimVisibleController.hideImmediately()
                    // Hides the loader immediately and then sets the lock, which the else branch
                    // clears again.
                    mLoaderAnimVisibleController.mIsLocked = true
                }
            }

            4 -> {
                with(fragment) {
                    val context = context
                    val layoutView = mLayoutView
                    if (layoutView != null) {
                        // Posting to the layout view defers branch 4 of the other runnable until
                        // the view's queue runs; a null layout view skips it.
                        layoutView.post(IviMraidPlayerRunnable3(4, fragment, context, layoutView))
                    }
                }
            }

            else -> {
                with(fragment) {
                    mLoaderAnimVisibleController.mIsLocked = false
                }
            }
        }
    }
}
