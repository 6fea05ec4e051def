/*
 * Draws one drawable at its intrinsic size and slides it horizontally as the thumb of
 * ContentCardSeekBar. setCurrentOffset shifts the bounds by the difference from the last offset
 * rather than setting them outright, so mCurrentOffsetX has to track how far the bounds have
 * moved. With no drawable, nothing is drawn and offsets are not recorded.
 */
package ru.valvonex.client.screens.view.contentcard

import ru.valvonex.client.R
import android.content.Context
import android.graphics.Canvas
import android.view.View

import androidx.core.content.ContextCompat

class ContentCardSeekBarPoint(context: Context) : View(context) {
    val mDrawable = ContextCompat.getDrawable(context, R.drawable.udt_progress_point)
    var mCurrentOffsetX = 0

    init {
        if (mDrawable != null) {
            mDrawable!!.setBounds(0, 0, mDrawable!!.intrinsicWidth, mDrawable!!.intrinsicHeight)
            mDrawable!!.bounds.offset(0, 0)
            // With this starting value, the first setCurrentOffset(x) puts the left edge at x
            // minus half the intrinsic height. For a 20px tall drawable, x=100 gives a left edge
            // at 90.
            mCurrentOffsetX = mDrawable!!.intrinsicHeight / 2
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        if (mDrawable != null) {
            mDrawable!!.draw(canvas)
        }
    }

    fun setCurrentOffset(offsetX: Int) {
        if (mDrawable != null) {
            val temp = mDrawable!!.copyBounds()
            temp.offset(offsetX - mCurrentOffsetX, 0)
            mDrawable!!.bounds = temp
            mCurrentOffsetX = offsetX
        }

        invalidate()
    }
}
