/*
 * Reports this container's size to callback once per change, from whichever pass sees the new size
 * first: onMeasure when both specs are exact, otherwise onLayout. beforeWidthSize and
 * beforeHeightSize hold the last reported size, so both passes skip a size that has already been
 * reported.
 */
package ru.welsavia.channelone.tv1player.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout

internal class FragmentContainerLayout @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null
) : RelativeLayout(context, attrs) {

    /**
     * Both start at 0, so an initial 0x0 size is never reported.
     */
    private var beforeWidthSize = 0
    private var beforeHeightSize = 0

    /**
     * When null, sizes are still tracked but not reported; setChangeSizeListener and direct
     * assignment have the same effect.
     */
    var callback: ((Int, Int) -> Unit)? = null

    fun setChangeSizeListener(callback: (Int, Int) -> Unit) {
        this.callback = callback
    }

    /**
     * Example: left 0 and right 1080 give width 1080, which is reported only if onMeasure has not
     * already reported that same size.
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        val windowWidth = right - left
        val windowHeight = bottom - top
        if (beforeWidthSize != windowWidth || beforeHeightSize != windowHeight) {
            beforeWidthSize = windowWidth
            beforeHeightSize = windowHeight
            callback?.invoke(windowWidth, windowHeight)
        }
        // The callback runs before the children are laid out.
        super.onLayout(changed, left, top, right, bottom)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The spec size is taken only when both modes are exact. Otherwise onLayout
        // reports the size.
        val widthSize = View.MeasureSpec.getSize(widthMeasureSpec)
        val heightSize = View.MeasureSpec.getSize(heightMeasureSpec)

        if (View.MeasureSpec.getMode(widthMeasureSpec) == View.MeasureSpec.EXACTLY &&
                View.MeasureSpec.getMode(heightMeasureSpec) == View.MeasureSpec.EXACTLY &&
                (beforeWidthSize != widthSize || beforeHeightSize != heightSize)) {
            beforeWidthSize = widthSize
            beforeHeightSize = heightSize
            callback?.invoke(widthSize, heightSize)
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }
}
