/*
 * Draws a fixed window of seven small round dots that slides by one slot as the page position
 * steps left or right, keeping the middle dot marked as the current page. Each dot is an
 * IndicatorItem whose custom drawable state (ghost, ordinal or core) picks its background from a
 * state list. refreshStates assigns those states purely by slot: slots 0 and 6 are ghost, slot 3
 * is core and the rest ordinal. onNewPagePosition moves views between the two ends, and the layout
 * transition animates the remaining dots sliding into their new slots.
 */
package ru.valvonex.client.screens.view.contentcard

import ru.valvonex.client.R
import android.animation.LayoutTransition
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout

import androidx.core.content.ContextCompat
import androidx.interpolator.view.animation.FastOutSlowInInterpolator

import ru.valvonex.uikit.ViewStateHelper
import ru.valvonex.utils.ResourceUtils

class ContentCardDotsIndicator @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {

    /**
     * Last page position accepted by onNewPagePosition; it is only used to tell whether the next
     * position is a single step left or right.
     */
    private var mCurrentPagePosition: Int = 0

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_HORIZONTAL
        // Only CHANGING is animated, so dots shift smoothly when one is removed at one end and
        // another is added at the other, while the added and removed dots appear and vanish at
        // once.
        val changeTransition = LayoutTransition()
        changeTransition.enableTransitionType(LayoutTransition.CHANGING)
        changeTransition.setDuration(400)
        changeTransition.setInterpolator(LayoutTransition.CHANGING, FastOutSlowInInterpolator())
        changeTransition.disableTransitionType(LayoutTransition.APPEARING)
        changeTransition.disableTransitionType(LayoutTransition.DISAPPEARING)
        changeTransition.disableTransitionType(LayoutTransition.CHANGE_APPEARING)
        changeTransition.disableTransitionType(LayoutTransition.CHANGE_DISAPPEARING)
        changeTransition.setAnimateParentHierarchy(false)
        layoutTransition = changeTransition

        // refreshStates and onNewPagePosition both rely on exactly seven children, at indices 0 to
        // 6.
        repeat(7) {
            addView(IndicatorItem(context))
        }
        refreshStates()
    }

    fun onNewPagePosition(newPagePosition: Int) {
        if (newPagePosition < 0 || newPagePosition == mCurrentPagePosition) return

        // A jump of more than one page, for example from 2 to 5, changes no views: the dots stay
        // put and only the stored position moves.
        when {
            newPagePosition - mCurrentPagePosition == 1 -> {
                // go to the right
                removeViewAt(0)
                addView(IndicatorItem(context), 6)
            }
            newPagePosition - mCurrentPagePosition == -1 -> {
                // go to the left
                removeViewAt(6)
                addView(IndicatorItem(context), 0)
            }
        }
        parent.requestLayout()

        mCurrentPagePosition = newPagePosition
        // Slots are reassigned after the shuffle. Moving right, for example, the dot that was in
        // slot 4 is now in slot 3 and must become CORE.
        refreshStates()
    }

    private fun refreshStates() {
        val childCount = childCount
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            (child as IndicatorItem).let { indicatorItem ->
                indicatorItem.state = when (i) {
                    0 -> IndicatorItem.State.GHOST
                    3 -> IndicatorItem.State.CORE
                    6 -> IndicatorItem.State.GHOST
                    else -> IndicatorItem.State.ORDINAL
                }
                // Setting the state field alone does not rebuild the drawable state. This call
                // makes onCreateDrawableState run again, so the background switches.
                indicatorItem.refreshDrawableState()
            }
        }
    }

    private class IndicatorItem(
            context: Context
    ) : View(context) {

        // declared before init: setting the stateful background queries the drawable state
        var state = State.GHOST

        init {
            val viewSize = ResourceUtils.dipToPx(context, 4f)
            val layoutParams = LinearLayout.LayoutParams(viewSize, viewSize)
            // Margins equal to the dot size on both sides leave twice that size between
            // neighbours: a 4dp dot with 8dp between dots.
            layoutParams.marginEnd = viewSize
            layoutParams.marginStart = viewSize
            this.layoutParams = layoutParams
            background = ViewStateHelper.generateStateList(400, 400,
                    STATES,
                    arrayOf(ViewStateHelper.createDrawable(GradientDrawable.OVAL, ContextCompat.getColor(context, R.color.bright_opacity56), 0),
                            ViewStateHelper.createDrawable(GradientDrawable.OVAL, ContextCompat.getColor(context, R.color.bright_opacity16), 0),
                            ColorDrawable(Color.TRANSPARENT))
            )
        }

        override fun onCreateDrawableState(extraSpace: Int): IntArray {
            // One extra slot is reserved for the single custom state merged in below.
            val drawableState = super.onCreateDrawableState(extraSpace + 1)
            when (state) {
                State.GHOST -> mergeDrawableStates(drawableState, STATE_GHOST)
                State.ORDINAL -> mergeDrawableStates(drawableState, STATE_ORDINAL)
                State.CORE -> mergeDrawableStates(drawableState, STATE_CORE)
            }
            return drawableState
        }

        enum class State {GHOST, ORDINAL, CORE}
    }

    companion object {
        private val STATE_GHOST = intArrayOf(R.attr.state_ghost)
        private val STATE_ORDINAL = intArrayOf(R.attr.state_ordinal)
        private val STATE_CORE = intArrayOf(R.attr.state_core)
        /**
         * Listed in the same order as the three backgrounds passed to generateStateList, so core,
         * ordinal and ghost line up with the 56% bright, 16% bright and transparent drawables.
         */
        private val STATES = arrayOf(STATE_CORE, STATE_ORDINAL, STATE_GHOST)
    }
}
