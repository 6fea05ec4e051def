/*
 * Draws a progress strip along the bottom of a rounded frame, with an optional full-size gradient
 * flood bar behind it. Each constructor builds a horizontal ProgressBar with the two-layer
 * drawable from createProgressDrawable and starts it hidden at zero. It then adds a
 * RoundedInsideImageView above the bar when the radius is positive. The radius constructor takes
 * the radius from its argument and also applies it to the frame, while the others take it from a
 * dimension resource. setHasFlood creates the flood bar lazily at index 0, and setProgress then
 * keeps both bars in step.
 */
package ru.valvonex.uikit.poster

import android.content.Context
import android.graphics.Paint
import android.graphics.drawable.ClipDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.GradientDrawable.Orientation
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.ShapeDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.annotation.ColorInt
import ru.valvonex.tools.view.RoundedFrameLayout
import ru.valvonex.uikit.R
import ru.valvonex.uikit.RoundedInsideImageView
import ru.valvonex.utils.ViewUtils

class UiKitProgressOverlay : RoundedFrameLayout {
    /**
     * Assigned in every constructor before any call to setProgress.
     */
    lateinit var mProgressView: ProgressBar
    /**
     * Null until setHasFlood(true) is first called.
     */
    @JvmField
    var mFloodProgressView: ProgressBar? = null

    constructor(context: Context) : super(context) {
        initViews(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initViews(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        initViews(context)
    }

    constructor(context: Context, radius: Int) : super(context) {
        val res = context.resources

        // The horizontal style gives a determinate bar whose progress layer the drawable clips.
        mProgressView = ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal)
        mProgressView.setIndeterminate(false)
        val progressColor = res.getColor(R.color.uikit_progress_color)
        val progressDrawableFillColor = res.getColor(R.color.uikit_progress_drawable_fill_color)
        mProgressView.setProgressDrawable(createProgressDrawable(progressColor, progressDrawableFillColor))
        addView(
            mProgressView,
            FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                res.getDimensionPixelSize(R.dimen.uikit_progress_overlay_progress_height)
            ).apply {
                // Full width, fixed height and bottom gravity make a strip along the lower edge.
                gravity = Gravity.BOTTOM
            })
        // Zero falls outside the shown range, so the strip starts hidden.
        setProgress(0)
        // Only this constructor sets the frame's own radius; initViews does not call setRadius.
        setRadius(radius)
        
        if (radius > 0) {
            // Added after the strip, so it draws above it.
            addView(RoundedInsideImageView(context, null, 0, radius, 2131104385))
        }
    }

    fun initViews(context: Context) {
        val res = context.resources

        mProgressView = ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal)
        mProgressView.setIndeterminate(false)
        val progressColor = res.getColor(R.color.uikit_progress_color)
        val progressDrawableFillColor = res.getColor(R.color.uikit_progress_drawable_fill_color)
        mProgressView.setProgressDrawable(createProgressDrawable(progressColor, progressDrawableFillColor))
        addView(
            mProgressView,
            FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                res.getDimensionPixelSize(R.dimen.uikit_progress_overlay_progress_height)
            ).apply {
                gravity = Gravity.BOTTOM
            })
        setProgress(0)

        val radius = res.getDimensionPixelSize(R.dimen.uikit_progress_overlay_radius)
        if (radius > 0) {
            addView(RoundedInsideImageView(context, null, 0, radius, 2131104385))
        }
    }

    /**
     * The flood bar is built once; later calls only toggle its visibility. After creation it shows
     * regardless of progress until the next setProgress call.
     */
    fun setHasFlood(hasFlood: Boolean) {
        if (hasFlood && mFloodProgressView == null) {
            val context = getContext()
            val res = context.resources

            mFloodProgressView = ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal)
            mFloodProgressView!!.setIndeterminate(false)

            val bgColorDrawable = ShapeDrawable()
            bgColorDrawable.paint.style = Paint.Style.FILL
            // The transparent background leaves only the gradient visible.
            bgColorDrawable.paint.color = res.getColor(android.R.color.transparent)

            // Gradient angle, reduced to a multiple of 45, maps to orientation:
            //0:   BOTTOM_TOP,
            //45:  BL_TR,
            //90:  LEFT_RIGHT,
            //135: TL_BR,
            //180: TOP_BOTTOM,
            //225: TR_BL,
            //270: RIGHT_LEFT,
            //315: BR_TL;
            var gradientIndex = res.getInteger(R.integer.uikit_progress_overlay_gradient_position) % 360
            // Example: 100 % 360 = 100, and 100 / 45 * 45 = 90, which gives LEFT_RIGHT. A negative
            // value such as -90 stays -90 and falls to TOP_BOTTOM.
            gradientIndex = gradientIndex / 45 * 45
            val orientation = when (gradientIndex) {
                0 -> Orientation.BOTTOM_TOP
                45 -> Orientation.BL_TR
                90 -> Orientation.LEFT_RIGHT
                135 -> Orientation.TL_BR
                180 -> Orientation.TOP_BOTTOM
                225 -> Orientation.TR_BL
                270 -> Orientation.RIGHT_LEFT
                315 -> Orientation.BR_TL
                else -> Orientation.TOP_BOTTOM
            }
            val progressBgDrawable = GradientDrawable(orientation, intArrayOf(
                res.getColor(R.color.uikit_progress_overlay_gradient_start_color),
                res.getColor(R.color.uikit_progress_overlay_gradient_end_color)
            ))
            // Reveals the gradient from the start edge in proportion to the drawable's level,
            // which the ProgressBar sets from its progress.
            val progressDrawable = ClipDrawable(progressBgDrawable, Gravity.START, ClipDrawable.HORIZONTAL)
            val drawable = LayerDrawable(arrayOf<Drawable>(bgColorDrawable, progressDrawable))
            // The ProgressBar finds its layers by these ids.
            drawable.setId(0, android.R.id.background)
            drawable.setId(1, android.R.id.progress)
            mFloodProgressView!!.setProgressDrawable(drawable)

            // Index 0 puts the flood bar behind the strip and the rounded view, and it covers the
            // whole overlay.
            addView(
                mFloodProgressView,
                0,
                FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
            )
        }
        // Runs in both cases, so false hides an existing flood bar.
        ViewUtils.setViewVisible(mFloodProgressView, hasFlood)
    }

    fun setProgress(progress: Int) {
        mProgressView.setProgress(progress)
        // With the default max of 100, progress 0 and 100 hide both bars and 50 shows them.
        val showProgress = progress > 0 && progress < 100
        ViewUtils.setViewVisible(mProgressView, showProgress)
        if (mFloodProgressView != null) {
            mFloodProgressView!!.setProgress(progress)
            ViewUtils.setViewVisible(mFloodProgressView, showProgress)
        }
    }

    companion object {
        @JvmStatic
        fun createProgressDrawable(@ColorInt progressColor: Int, @ColorInt bgColor: Int): LayerDrawable {
            val bgColorDrawable = ShapeDrawable()
            bgColorDrawable.paint.style = Paint.Style.FILL
            bgColorDrawable.paint.color = progressColor

            val bgDrawable = ShapeDrawable()
            bgDrawable.paint.style = Paint.Style.FILL
            bgDrawable.paint.color = bgColor
            val progressDrawable = ClipDrawable(bgDrawable, Gravity.START, ClipDrawable.HORIZONTAL)

            val drawable = LayerDrawable(arrayOf<Drawable>(bgColorDrawable, progressDrawable))
            drawable.setId(0, android.R.id.background)
            drawable.setId(1, android.R.id.progress)
            return drawable
        }
    }
}
