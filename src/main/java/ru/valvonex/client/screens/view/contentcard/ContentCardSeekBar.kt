/*
 * Combines a thin horizontal ProgressBar with a point view laid over it, and turns touches into
 * seek positions in the bar's 0..max range. Outside a drag the bar shows the value given through
 * setProgress; during a drag it shows the finger's position, and applyProgress redraws both the
 * bar and the point from whichever value applies. A drag begins on ACTION_DOWN with onSeekStart
 * and ends on ACTION_UP or ACTION_CANCEL with onSeekEnd. After UP the bar keeps showing the
 * released position until the next applyProgress, while CANCEL reverts it to the stored progress.
 */
package ru.valvonex.client.screens.view.contentcard

import ru.valvonex.client.R
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.widget.FrameLayout
import android.widget.ProgressBar

import androidx.core.content.ContextCompat

import ru.valvonex.utils.ResourceUtils

internal class ContentCardSeekBar @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    interface OnSeekListener {
        fun onSeekStart()
        fun onSeekEnd(position: Int)
    }

    val progressBarView: ProgressBar
    val progressBarPointView: ContentCardSeekBarPoint
    /**
     * True between ACTION_DOWN and the end of the drag; it decides whether applyProgress shows
     * mSeekPosition or mProgressPosition.
     */
    private var mIsSeeking = false
    private var mSeekPosition = 0
    private var mProgressPosition = 0
    private var mOnSeekListener: OnSeekListener? = null
    /**
     * When false, touches go to the plain FrameLayout handling, but the parent is still told not
     * to intercept.
     */
    var mIsCanSeek = true

    init {
        clipToPadding = false
        clipChildren = false
        progressBarView = ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal).apply {
            progressDrawable = ContextCompat.getDrawable(context, R.drawable.udt_progress_bar_drawable)
        }
        addView(
                progressBarView,
                LayoutParams(LayoutParams.MATCH_PARENT, ResourceUtils.dipToPx(context, 2f)).apply {
                    gravity = Gravity.CENTER_VERTICAL
                }
        )

        progressBarPointView = ContentCardSeekBarPoint(context).apply {
            visibility = GONE
        }

        addView(
                progressBarPointView,
                LayoutParams(LayoutParams.MATCH_PARENT, ResourceUtils.dipToPx(context, 28f))
        )
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Sent for every event, so an enclosing scrolling view cannot take over a drag across the
        // bar.
        parent.requestDisallowInterceptTouchEvent(true)

        if (mIsCanSeek) {
            // Example: with a bar 201px wide and max 1000, a touch at x=100 gives dur = 100 * 100
            // / 200 = 50 percent and seekPosition = rint(1000 * 50 / 100) = 500. x is first
            // clamped to 0..measured width.
            val clampedX = event.x.toInt().coerceIn(0,progressBarView.measuredWidth)
            val dur = clampedX.toFloat() * 100f / (progressBarView.measuredWidth - 1).toFloat()
            val seekPosition = Math.rint((progressBarView.max * dur / 100f).toDouble()).toFloat().toInt()

            when (event.action) {
                MotionEvent.ACTION_MOVE -> {
                    if (mIsSeeking) {
                        setSeekPosition(seekPosition)
                        return true
                    }
                }
                MotionEvent.ACTION_DOWN -> {
                    mIsSeeking = true
                    mOnSeekListener?.onSeekStart()
                    setSeekPosition(seekPosition)
                    return true
                }
                MotionEvent.ACTION_CANCEL -> {
                    if (mIsSeeking) {
                        mOnSeekListener?.onSeekEnd(seekPosition)
                        mIsSeeking = false
                        // mIsSeeking is already false, so this redraws the stored progress and
                        // discards the dragged position.
                        applyProgress()
                        return true
                    }
                }
                MotionEvent.ACTION_UP -> {
                    if (mIsSeeking) {
                        mOnSeekListener?.onSeekEnd(seekPosition)
                        // Runs while mIsSeeking is still true, so the bar stays at the released
                        // position. Clearing the flag afterwards does not trigger a redraw.
                        setSeekPosition(seekPosition)
                        mIsSeeking = false
                        return true
                    }
                }
            }
        }
        return super.onTouchEvent(event)
    }

    private fun setSeekPosition(seekPosition: Int) {
        mSeekPosition = seekPosition
        applyProgress()
    }

    fun applyProgress() {
        val progressBar = progressBarView
        val progress = if (mIsSeeking) mSeekPosition else mProgressPosition
        progressBar.progress = progress
        // Progress is read back from the bar, so the point is placed by the value the ProgressBar
        // clamped to 0..max. With width 201, max 1000 and progress 500, fractionProgress is 50 and
        // the point lands at rint(200 * 50 / 100) = 100px.
        val fractionProgress = progressBar.progress * 100f / progressBar.max.toFloat()
        val progressPoint = Math.rint(((progressBar.measuredWidth - 1) * fractionProgress / 100f).toDouble()).toFloat().toInt()
        progressBarPointView.setCurrentOffset(progressPoint)
    }

    fun setMax(max: Int) {
        progressBarView.max = max
    }

    fun setProgress(progress: Int) {
        mProgressPosition = progress
        applyProgress()
    }

    fun setOnSeekListener(listener: OnSeekListener?) {
        mOnSeekListener = listener
    }
}
