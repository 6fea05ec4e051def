/*
 * Connects a UiKitSeekBar's touch callbacks to the player presenter. While the thumb moves,
 * seekPos follows the finger, a preview load is scheduled after a pause, and a short delay flags a
 * long drag. On release, the position becomes a fraction of maxPos, is adjusted through the
 * previews if any, and is sent to onSeekTo. The controller then stays frozen for 500 ms, and
 * pending tasks are cancelled.
 */
package ru.valvonex.client.media

import android.graphics.drawable.Drawable
import ru.valvonex.client.player.IviPlayerViewPresenter
import ru.valvonex.uikit.seekbar.UiKitSeekBar
import ru.valvonex.utils.DelayedTask
import ru.valvonex.utils.ThreadUtils

class PlayerSeekController(
    private val mSeekBar: UiKitSeekBar,
    private val mPresenter: IviPlayerViewPresenter,
    private val mListener: SeekListener
) {
    private var mIsDragging = false
    private var mIsUserDraggingLong = false

    /**
     * True from each release until the unfreeze task runs PLAYER_UNFREEZE_MILLIS later.
     */
    var isFrozen = false
        private set
    private val mPreviewLoadListener = SeekPreviewLoadListener(this)

    private val mUnfreezeTask = DelayedTask(PLAYER_UNFREEZE_MILLIS) {
        isFrozen = false
    }
    private val mDraggingStartedTask = DelayedTask(UIKIT_PLAYER_SEEK_DRAGGING_STARTED_DELAY) {
        mIsUserDraggingLong = true
        mListener.onSeekDragging()
    }
    private val mShowPreviewTask = DelayedTask(UIKIT_PREVIEW_SHOW_DELAY) {
        var positionInVideo: Float = (mSeekBar.seekPos).toFloat() / (mSeekBar.maxPos).toFloat()
        if (mPresenter.hasPreviews()) {
            mPresenter.loadPreviewImage(positionInVideo, mPreviewLoadListener)
        }
    }

    init {
        mSeekBar.setOnSeekListener(object : UiKitSeekBar.TouchSeekListener() {
            override fun onSeekStart(seekBar: UiKitSeekBar, progress: Int) {
                mSeekBar.seekPos = progress
                mShowPreviewTask.invoke(false)
                mListener.onSeekStart()
            }

            override fun onSeeking(seekBar: UiKitSeekBar, progress: Int) {
                mSeekBar.seekPos = progress
                mShowPreviewTask.invoke(true)
                // mIsDragging makes the drag-started task get scheduled only once per gesture; it
                // is reset on release.
                if (!mIsDragging) {
                    mIsDragging = true
                    mDraggingStartedTask.invoke(false)
                }
            }

            override fun onSeekEnd(seekBar: UiKitSeekBar, progress: Int) {
                mSeekBar.currentPos = progress
                this@PlayerSeekController.isFrozen = true
                mUnfreezeTask.invoke(false)
                // Example: currentPos 30 with maxPos 120 gives 0.25.
                var positionInVideo: Float = seekBar.currentPos.toFloat() / seekBar.maxPos.toFloat()
                if (mPresenter.hasPreviews()) {
                    positionInVideo = mPresenter.getPreviewProgressPosition(positionInVideo)
                }
                // A negative position, such as one returned by getPreviewProgressPosition, skips
                // the seek.
                if (positionInVideo >= 0) {
                    mPresenter.onSeekTo(positionInVideo, mIsUserDraggingLong)
                }
                mIsDragging = false
                mIsUserDraggingLong = false
                // Cancelling the tasks stops a drag notice or preview load from firing after the
                // finger is lifted.
                ThreadUtils.getMainThreadHandler().removeCallbacks(mDraggingStartedTask.mTask)
                ThreadUtils.getMainThreadHandler().removeCallbacks(mShowPreviewTask.mTask)
                mSeekBar.hideContentFrame()
                mListener.onSeekStop()
            }
        })
        // The frame is managed here instead: it is shown when a preview loads and hidden on
        // release.
        mSeekBar.autoHideFrame = false
    }

    /**
     * A preview picture for the position being sought: shown in the seek bar's frame (with the
     * position's label).
     */
    fun onPreviewLoaded(preview: Drawable?) {
        mSeekBar.mContentFrame.setImageDrawable(preview)
        mSeekBar.showContentFrame(null)
    }

    interface SeekListener {
        fun onSeekStart()
        fun onSeekDragging()
        fun onSeekStop()
    }
}
