package com.zenviren.pyrusservicedesk._ref.utils

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs

internal class TopSmoothScroller(context: Context): LinearSmoothScroller(context) {
    // Scrolls so that the target view's top edge ends up at the top of the list.
    override fun calculateDyToMakeVisible(view: View?, snapPreference: Int): Int {
        val layoutManager: RecyclerView.LayoutManager? = layoutManager
        // Throws if view is null; the decorated top includes item decorations, so negating it puts
        // that edge at zero.
        val first = layoutManager?.getDecoratedTop(view!!) ?: 0
        return -first
    }

    override fun calculateTimeForScrolling(dx: Int): Int {
        val layoutManager: RecyclerView.LayoutManager? = layoutManager
        // The first attached child's height stands in for every item; with no child, default
        // timing applies.
        val child = layoutManager?.getChildAt(0)
        val childHeight = child?.height

        val childNumber = layoutManager?.itemCount ?: 0

        if (childHeight != null && layoutManager != null) {
            // Slow the scroll down when few items remain after the scrolled distance.
            var visibleChildNumber = childNumber - (abs(dx) / childHeight)

            // Clamped so the time is never zero or negative.
            if (visibleChildNumber < 1) visibleChildNumber = 1

            return if (visibleChildNumber <= 5) {
                super.calculateTimeForScrolling(dx) * visibleChildNumber
            } else {
                super.calculateTimeForScrolling(dx) * 2
            }
        }

        return super.calculateTimeForScrolling(dx)
    }
}
