/*
 * Draws one segment of a slider indicator as a horizontal ProgressBar whose look and width follow
 * five flags, and whose fill can animate with an auto-scroll timer. onCreateDrawableState turns
 * the flags into custom drawable states, and those states pick a background from the state list
 * built in init. isCore also switches the layout width. When the item is core and was built with
 * progress, onStartTimer restarts a handler loop that raises progress until it reaches the timer
 * duration, and onStopTimer cancels that loop and empties the bar.
 */
package ru.valvonex.uikit.sliderindicator

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.ClipDrawable
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RoundRectShape
import android.os.Handler
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.ProgressBar

import androidx.core.content.ContextCompat

import ru.valvonex.uikit.R
import ru.valvonex.uikit.ViewStateHelper
import ru.valvonex.uikit.recycler.AutoScrollRecyclerView
import ru.valvonex.utils.ThreadUtils

@SuppressLint("ViewConstructor")
class UiKitSliderIndicatorItem @JvmOverloads constructor(
    context: Context,
    val mHasProgress: Boolean = false,
) : ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal),
    AutoScrollRecyclerView.AutoScrollTimerChangeListener {

    val mCoreItemWidth: Int
    val mOrdinalItemWidth: Int
    val mCoreFillColor: Int
    val mRounding: Int
    /**
     * All progress ticks go through this handler, and both timer callbacks remove pending ticks
     * before doing anything else, so at most one copy of the loop is ever queued.
     */
    val mProgressLoaderHandler: Handler = ThreadUtils.getMainThreadHandler()

    // Advances the progress every 100 ms until the maximum is reached
    val mProgressLoaderRunnable: Runnable = object : Runnable {
        override fun run() {
            // Each tick adds 100 units and max holds the timer duration, so the bar fills in about
            // that many milliseconds: 3000 gives 30 ticks. ProgressBar clamps progress at max, so
            // with 3050 the 31st tick lands on 3050 and ends the loop, and a zero duration stops
            // after one tick.
            incrementProgressBy(100)
            if (progress < max) mProgressLoaderHandler.postDelayed(this, 100)
        }
    }

    /**
     * Each flag maps to one entry of STATES, but changing a flag only alters the background once
     * the drawable state is rebuilt, for example by refreshDrawableState.
     */
    var isGhost: Boolean = false
    var isLeftFaded: Boolean = false
    var isRightFaded: Boolean = false
    var isOrdinal: Boolean = false
    var isCore: Boolean = false
        set(value) {
            field = value
            // layoutParams is assigned in init, so it is non-null whenever this setter runs; core
            // items take the core width and every other item takes the ordinal width.
            layoutParams.width = if (value) mCoreItemWidth else mOrdinalItemWidth
            requestLayout()
        }

    init {

        mCoreItemWidth = resources.getDimensionPixelSize(R.dimen.ui_kit_slider_indicator_item_core_width)
        mOrdinalItemWidth = resources.getDimensionPixelSize(R.dimen.ui_kit_slider_indicator_item_ordinal_width)
        val mDefaultFillColor = ContextCompat.getColor(context, R.color.ui_kit_slider_indicator_item_fill_color_default)
        mCoreFillColor = mDefaultFillColor
        val trackColor = ContextCompat.getColor(context, R.color.ui_kit_slider_indicator_item_track_color_default)
        mRounding = resources.getDimensionPixelSize(R.dimen.ui_kit_slider_indicator_item_rounding)
        // Half the margin goes on each side, so neighbouring items end up the full dimension
        // apart: 8 px gives 4 px per side and an 8 px gap.
        val margin = resources.getDimensionPixelSize(R.dimen.ui_kit_slider_indicator_item_margin) / 2

        layoutParams = LinearLayout.LayoutParams(
            mOrdinalItemWidth,
            resources.getDimensionPixelSize(R.dimen.ui_kit_slider_indicator_item_height)
        ).apply {
            marginEnd = margin
            marginStart = margin
            bottomMargin = margin
            leftMargin = margin
        }

        // Without progress the resting background is the fill colour, so the item looks full; with
        // progress it shows the track colour and the clipped progress drawable paints the fill
        // over it.
        val backgroundDefaultState = ViewStateHelper.createDrawable(Color.TRANSPARENT, if (mHasProgress) trackColor else mDefaultFillColor, mRounding)
        val backgroundCompleteState = ViewStateHelper.createDrawable(Color.TRANSPARENT, trackColor, mRounding)
        val fadedGradient = GradientDrawable(
            GradientDrawable.Orientation.LEFT_RIGHT,
            intArrayOf(
                ContextCompat.getColor(getContext(), R.color.ui_kit_slider_indicator_item_background_color_faded_start),
                ContextCompat.getColor(getContext(), R.color.ui_kit_slider_indicator_item_background_color_faded_end)
            )
        ).apply {
            cornerRadius = mRounding.toFloat()
        }
        val ghostGradient = GradientDrawable(
            GradientDrawable.Orientation.LEFT_RIGHT,
            intArrayOf(
                ContextCompat.getColor(getContext(), R.color.ui_kit_slider_indicator_item_background_color_ghost_start),
                ContextCompat.getColor(getContext(), R.color.ui_kit_slider_indicator_item_background_color_ghost_end)
            )
        ).apply {
            cornerRadius = mRounding.toFloat()
        }

        // The five drawables are listed in the same order as the five STATES entries.
        background = ViewStateHelper.generateStateList(
            400,
            400,
            STATES,
            arrayOf(
                backgroundDefaultState,
                backgroundCompleteState,
                fadedGradient,
                ghostGradient,
                ColorDrawable(Color.TRANSPARENT)
            )
        )

        // All eight values, an x and a y radius for each corner, equal mRounding, which matches
        // the rounding of the background drawables.
        val cornerRadii = FloatArray(8) { mRounding.toFloat() }
        // Anchored at START, the clip reveals the fill from the start edge in proportion to
        // progress over max, so progress 0 shows no fill at all.
        progressDrawable = ClipDrawable(
            ShapeDrawable(RoundRectShape(cornerRadii, null, cornerRadii)).apply {
                this.paint.apply {
                    style = Paint.Style.FILL
                    color = mCoreFillColor
                }
            },
            Gravity.START,
            ClipDrawable.HORIZONTAL
        )
    }

    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        // Requesting STATES.size extra slots leaves room for all five custom states at once, and
        // mergeDrawableStates writes into those reserved slots.
        val drawableStates = super.onCreateDrawableState(extraSpace + STATES.size)

        if (isGhost) mergeDrawableStates(drawableStates, STATE_GHOST)
        if (isLeftFaded) mergeDrawableStates(drawableStates, STATE_LEFT_FADED)
        if (isRightFaded) mergeDrawableStates(drawableStates, STATE_RIGHT_FADED)
        if (isOrdinal) mergeDrawableStates(drawableStates, STATE_ORDINAL)
        if (isCore) mergeDrawableStates(drawableStates, STATE_CORE)

        return drawableStates
    }

    override fun onStartTimer(duration: Long) {
        // Only a core item built with progress reacts, and every other item ignores the timer.
        if (!isCore || !mHasProgress) return
        max = duration.toInt()
        progress = 0
        mProgressLoaderHandler.apply {
            // Removing before posting restarts the fill from zero, rather than running two loops
            // that would each add 100 per tick.
            removeCallbacks(mProgressLoaderRunnable)
            post(mProgressLoaderRunnable)
        }
    }

    override fun onStopTimer() {
        // Unlike onStartTimer this does not check isCore, so any item built with progress cancels
        // its loop and empties itself when the timer stops.
        if (!mHasProgress) return
        mProgressLoaderHandler.removeCallbacks(mProgressLoaderRunnable)
        progress = 0
    }

    companion object {
        /**
         * The size of this array also sets how many extra state slots onCreateDrawableState
         * reserves.
         */
        val STATES = arrayOf(
            intArrayOf(R.attr.state_core),
            intArrayOf(R.attr.state_ordinal),
            intArrayOf(R.attr.state_right_faded),
            intArrayOf(R.attr.state_left_faded),
            intArrayOf(R.attr.state_ghost)
        )

        val STATE_CORE = intArrayOf(R.attr.state_core)

        val STATE_ORDINAL = intArrayOf(R.attr.state_ordinal)

        val STATE_RIGHT_FADED = intArrayOf(R.attr.state_right_faded)

        val STATE_LEFT_FADED = intArrayOf(R.attr.state_left_faded)

        val STATE_GHOST = intArrayOf(R.attr.state_ghost)
    }
}
