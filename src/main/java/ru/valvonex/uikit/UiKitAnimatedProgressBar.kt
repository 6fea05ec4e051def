/*
 * Shows a horizontal progress bar that glides to each new value instead of jumping. The
 * constructor fixes the maximum at 1000 and installs a two-layer drawable. Callers pass progress
 * on a scale ten times coarser to setAnimateProgress, which multiplies it up and runs a
 * ValueAnimator from the current progress to that target, pushing every frame through setProgress.
 * At most one animator is kept; a new target cancels a running one and restarts from wherever the
 * bar stopped.
 */
package ru.valvonex.uikit

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Paint
import android.graphics.drawable.ClipDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.ShapeDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ProgressBar

import androidx.core.content.ContextCompat

class UiKitAnimatedProgressBar @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null)
    : ProgressBar(context, attrs, android.R.attr.progressBarStyleHorizontal) {

    private var mProgressAnimator: ValueAnimator? = null
    private val mProgressAnimationDuration: Long

    init {
        // Read once here, so every later animation uses the same duration from resources.
        mProgressAnimationDuration = context.resources.getInteger(R.integer.uikit_animated_progressbar_animation_duration).toLong()

        setMax(MAX_PROGRESS)
        setIndeterminate(false)
        // Default track and fill colours; setProgressColors swaps in a rebuilt drawable with other
        // colours.
        setProgressDrawable(createProgressDrawable(ContextCompat.getColor(getContext(), R.color.uikit_progress_background), ContextCompat.getColor(getContext(), R.color.uikit_progress)))
    }

    fun createProgressDrawable(backgroundColor: Int, progressColor: Int): LayerDrawable {
        val shapeBackground = ShapeDrawable()
        shapeBackground.paint.style = Paint.Style.FILL
        shapeBackground.paint.color = backgroundColor
        val shapeProgress = ShapeDrawable()

        shapeProgress.paint.style = Paint.Style.FILL
        shapeProgress.paint.color = progressColor

        // The fill is clipped from the start edge, so the bar's level decides how much shows:
        // progress 500 of 1000 reveals half the width.
        val clipProgress = ClipDrawable(shapeProgress, Gravity.START or Gravity.LEFT, ClipDrawable.HORIZONTAL)

        val drawable = LayerDrawable(arrayOf<Drawable>(shapeBackground, clipProgress))
        // These ids let ProgressBar find the track layer and the layer whose clip level it drives
        // from the progress value.
        drawable.setId(0, android.R.id.background)
        drawable.setId(1, android.R.id.progress)

        return drawable
    }

    /** Repaints the bar with a new track (background) and fill colour. */
    fun setProgressColors(backgroundColor: Int, progressColor: Int) {
        setProgressDrawable(createProgressDrawable(backgroundColor, progressColor))
    }

    private fun getInnerProgress(progressValue: Int): Int {
        // Maps the caller's scale onto the internal one: 42 becomes 420 of 1000, so an input of
        // 100 fills the bar.
        return progressValue * MAX_PROGRESS_INTERNAL
    }

    fun setAnimateProgress(progressValue: Int) {
        val realProgress = getInnerProgress(progressValue)
        // Compared on the internal scale; an equal target is skipped only when no animation is
        // running, since progress may be a mid-animation value.
        if (realProgress == progress && mProgressAnimator?.isRunning != true) return

        // The old animator is cancelled and stripped of listeners so it stops writing progress
        // while the new one runs.
        if (mProgressAnimator != null && mProgressAnimator!!.isRunning) {
            mProgressAnimator!!.cancel()
            mProgressAnimator!!.removeAllUpdateListeners()
        }

        // Starting from the current progress lets an interrupted animation continue from its
        // midpoint rather than snapping back.
        val instance = ValueAnimator.ofInt(progress, realProgress)

        instance.addUpdateListener { animation ->
            setProgress(animation.animatedValue as Int)
        }

        instance.duration = mProgressAnimationDuration
        instance.start()

        mProgressAnimator = instance
    }

    companion object {
        /**
         * Internal maximum, equal to MAX_PROGRESS_INTERNAL times an input of 100.
         */
        private const val MAX_PROGRESS = 1000
        private const val MAX_PROGRESS_INTERNAL = 10
    }
}
