/*
 * A NestedScrollView whose touch scrolling can be switched off. While it is disabled, both touch
 * handlers return false without calling the parent, so gestures neither scroll it nor get claimed
 * by it.
 */
package ru.valvonex.client.screensimpl.screensubscriptiononboarding

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.core.widget.NestedScrollView

class ScrolledDisabledNestedScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : NestedScrollView(context, attrs, defStyle) {
    /**
     * Starts true, so the view acts as a plain NestedScrollView until it is disabled.
     */
    private var mIsScrollEnabled = true
    fun setIsScrollEnabled(isScrollEnabled: Boolean) {
        mIsScrollEnabled = isScrollEnabled
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return if (mIsScrollEnabled) {
            super.onInterceptTouchEvent(ev)
        } else false
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        return if (mIsScrollEnabled) {
            super.onTouchEvent(ev)
        } else false
    }
}
