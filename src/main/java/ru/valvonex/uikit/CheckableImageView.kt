/*
 * An image view that keeps a checked flag and reports it as android's state_checked in its
 * drawable state. Changing the flag refreshes the drawable state, and each state change is copied
 * to the background drawable.
 */
package ru.valvonex.uikit

import android.content.Context
import android.util.AttributeSet
import android.widget.Checkable
import androidx.appcompat.widget.AppCompatImageView

class CheckableImageView : AppCompatImageView, Checkable {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    )

    private var mChecked = false
    override fun setChecked(checked: Boolean) {
        // Skips the refresh when the value is unchanged, so repeated calls cost nothing.
        if (mChecked != checked) {
            mChecked = checked
            refreshDrawableState()
        }
    }

    override fun isChecked(): Boolean {
        return mChecked
    }
    override fun toggle() {
        isChecked = !mChecked
    }
    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        // Reserves one extra slot so mergeDrawableStates has room for state_checked.
        val drawableState = super.onCreateDrawableState(extraSpace + CHECKED_STATE_SET.size)
        if (mChecked) {
            mergeDrawableStates(drawableState, CHECKED_STATE_SET)
        }
        return drawableState
    }

    override fun drawableStateChanged() {
        super.drawableStateChanged()
        // Pushes the new state to the background explicitly and redraws it.
        val d = background
        if (d != null) {
            d.state = drawableState
            invalidate()
        }
    }

    companion object {
        private val CHECKED_STATE_SET = intArrayOf(android.R.attr.state_checked)
    }
}
