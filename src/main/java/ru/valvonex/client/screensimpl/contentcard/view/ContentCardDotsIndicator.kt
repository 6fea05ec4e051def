/*
 * Draws a pager indicator as a horizontal row of seven small dots that never grows. Each page step
 * of exactly one removes a dot at one end and adds a new one at the other. States are then
 * reassigned by position: the middle dot is CORE, the two end dots are GHOST and the rest are
 * ORDINAL. Each dot turns its state into a custom drawable state, which selects its background
 * from a state list.
 */
package ru.valvonex.client.screensimpl.contentcard.view

import android.animation.LayoutTransition
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout

import androidx.core.content.ContextCompat
import androidx.interpolator.view.animation.FastOutSlowInInterpolator

import ru.valvonex.uikit.R
import ru.valvonex.uikit.ViewStateHelper
import ru.valvonex.utils.ResourceUtils

class ContentCardDotsIndicator @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : LinearLayout(context, attrs, defStyle) {
    /**
     * Last accepted page position; starts at 0 and is compared with each new position to get the
     * step direction.
     */
    @JvmField
    var mCurrentPagePosition = 0

    /**
     * States depend only on child index, not on which dot it is. With 7 children, indices 0 and 6
     * are GHOST, index 3 (7 / 2) is CORE, and 1, 2, 4 and 5 are ORDINAL.
     */
    fun refreshStates() {
        val childCount = childCount
        if (childCount > 0) {
            for (i in 0 until childCount) {
                val indicatorItem = getChildAt(i) as IndicatorItem
                indicatorItem.state =
                    if (i == 0 || i == MAX_INDICATORS - 1) IndicatorItem.State.GHOST
                    else if (i == MAX_INDICATORS / 2) IndicatorItem.State.CORE
                    else IndicatorItem.State.ORDINAL
                // Setting state alone does not update the background; this re-runs
                // onCreateDrawableState.
                indicatorItem.refreshDrawableState()
            }
        }
    }

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_HORIZONTAL
        // Only CHANGING is animated. Appear and disappear transitions, and the sibling shifts they
        // cause, are disabled, so adding and removing dots is not animated by this transition.
        val layoutTransition = LayoutTransition()
        layoutTransition.enableTransitionType(LayoutTransition.CHANGING)
        layoutTransition.setDuration(ANIMATION_DURATION.toLong())
        layoutTransition.setInterpolator(
            LayoutTransition.CHANGING,
            FastOutSlowInInterpolator()
        )
        layoutTransition.disableTransitionType(LayoutTransition.APPEARING)
        layoutTransition.disableTransitionType(LayoutTransition.DISAPPEARING)
        layoutTransition.disableTransitionType(LayoutTransition.CHANGE_APPEARING)
        layoutTransition.disableTransitionType(LayoutTransition.CHANGE_DISAPPEARING)
        setLayoutTransition(layoutTransition)

        // onNewPagePosition relies on exactly MAX_INDICATORS children, since it removes at index
        // MAX_INDICATORS - 1.
        for (i in 0 until MAX_INDICATORS) {
            addView(IndicatorItem(context))
        }

        refreshStates()
    }

    /**
     * Negative and repeated positions are ignored. A jump larger than one only stores the position
     * and reapplies states, so the dots do not shift.
     */
    fun onNewPagePosition(newPagePosition: Int) {
        if (newPagePosition < 0 || newPagePosition == mCurrentPagePosition) return
        /**
         * Indicators translation logic:
         *
         * newPagePosition < mCurrentPagePosition - move previous indicators from left side to right side
         * newPagePosition > mCurrentPagePosition - move next indicators from right side to left side
         * newPagePosition == mCurrentPagePosition - skip
         */
        if (newPagePosition - mCurrentPagePosition == 1) {
            // Example: going from 2 to 3 drops the dot at index 0 and appends a new one at index
            // 6, keeping seven children.
            removeViewAt(0)
            addView(
                IndicatorItem(
                    getContext()
                ), MAX_INDICATORS - 1
            )
        }
        else if (newPagePosition - mCurrentPagePosition == -1) {
            // Going from 3 to 2 drops the last dot and inserts a new one at index 0.
            removeViewAt(MAX_INDICATORS - 1)
            addView(
                IndicatorItem(
                    getContext()
                ), 0
            )
        }
        mCurrentPagePosition = newPagePosition

        // Needed because the new dot starts as GHOST and every other dot has moved by one index.
        refreshStates()
    }

    class IndicatorItem : View {
        enum class State {
            GHOST, ORDINAL, CORE
        }

        /**
         * The setter only stores the value; callers must call refreshDrawableState afterwards.
         */
        var state = State.GHOST
            set(state) {
                field = state
            }

        /**
         * Each dot is ITEM_SIZE_DP square with equal start and end margins, so it takes three dot
         * widths of the row. The background drawables are listed in the same order as STATES.
         */
        constructor(context: Context) : super(context) {
            val size = ResourceUtils.dipToPx(context, ITEM_SIZE_DP.toFloat())
            val layoutParams = LinearLayout.LayoutParams(size, size)
            layoutParams.marginEnd = size
            layoutParams.marginStart = size
            setLayoutParams(layoutParams)

            setBackground(ViewStateHelper.generateStateList(
                ANIMATION_DURATION,
                ANIMATION_DURATION,
                STATES,
                arrayOf<Drawable>(ViewStateHelper.createDrawable(1, ContextCompat.getColor(getContext(), R.color.sofia), 0),
                    ViewStateHelper.createDrawable(1, ContextCompat.getColor(getContext(), R.color.sofia_opacity_16), 0),
                    ColorDrawable(Color.TRANSPARENT))
            ))
        }

        /**
         * One extra slot is requested so that exactly one of the three custom state attributes can
         * be merged in.
         */
        override fun onCreateDrawableState(extraSpace: Int): IntArray {
            val drawableState = super.onCreateDrawableState(extraSpace + 1)
            when (state) {
                State.GHOST -> mergeDrawableStates(drawableState, STATE_GHOST)
                State.ORDINAL -> mergeDrawableStates(drawableState, STATE_ORDINAL)
                State.CORE -> mergeDrawableStates(drawableState, STATE_CORE)
            }
            return drawableState
        }
    }

    companion object {
        private const val MAX_INDICATORS = 7

        private const val ITEM_SIZE_DP = 4
        private const val ANIMATION_DURATION = 400

        @JvmField
        val STATE_GHOST = intArrayOf(R.attr.state_ghost)
        @JvmField
        val STATE_ORDINAL = intArrayOf(R.attr.state_ordinal)
        @JvmField
        val STATE_CORE = intArrayOf(R.attr.state_core)
        @JvmField
        val STATES = arrayOf(STATE_CORE, STATE_ORDINAL, STATE_GHOST)
    }
}
