/*
 * A ViewGroup that lays out every child in one shared rectangle. With STRETCH_TO_CONTAINER the
 * children fill the whole view. In the other modes the video resolution is scaled to the container
 * by the stretch mode and centred, then shifted and scaled by the fractional position from
 * setPositions. Both measuring and layout recompute this rectangle through calculate, and until
 * setVideoResolution supplies a resolution, children in those modes are neither measured to size
 * nor laid out.
 */
package ru.valvoro.tvis.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup

class TvisContainerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ViewGroup(context, attrs) {
    data class Size(val width: Float, val height: Float)
    data class Position(val left: Float, val top: Float, val width: Float, val height: Float)

    companion object {
        const val STRETCH_TO_CONTAINER = 0 // children fill the whole container
        const val STRETCH_TO_HEIGHT = 1 // fit height, width follows the video aspect ratio
        const val STRETCH_TO_WIDTH = 2 // fit width, height follows the video aspect ratio
        const val STRETCH_TO_ASPECT_RATIO = 3 // fit height on a landscape container, otherwise fit width
    }

    /**
     * Fractions of the scaled video size: left and top shift the box from its centred origin, and
     * width and height scale it, so the default covers the centred video exactly.
     */
    private var position = Position(0F, 0F, 1F, 1F)
    private var stretch = STRETCH_TO_CONTAINER
    /**
     * Null until setVideoResolution runs, and calculate returns null while it is.
     */
    private var videoResolution: Size? = null

    private fun calculate(widthSize: Float, heightSize: Float): Position? {
        val videoResolution = videoResolution ?: return null
        val containerSize = Size(widthSize, heightSize)
        val convertedSize = getStretched(containerSize, videoResolution, stretch)
        return getCalculatedPosition(containerSize,convertedSize,position)
    }

    /**
     * Centres the scaled video in the container, then moves it by left and top fractions of its
     * own size. For a 1920x1080 container, a 1440x1080 scaled video and position (0.1, 0, 0.5, 1),
     * left is 960 - 720 + 144 = 384, top is 0, width is 720 and height is 1080.
     */
    private fun getCalculatedPosition(containerSize: Size,convertedSize: Size,contentPosition: Position): Position =
        Position(
            left = ((containerSize.width.div(2)) - (convertedSize.width.div(2)) + (convertedSize.width * contentPosition.left)),
            top  = (containerSize.height.div(2)   - (convertedSize.height.div(2)) + (convertedSize.height * contentPosition.top)),
            width  = (convertedSize.width * contentPosition.width),
            height = (convertedSize.height * contentPosition.height)
        )

    /**
     * ratioVideo is height over width and widthVideo is its inverse. For a 1600x900 video in a
     * 1000x1000 container, STRETCH_TO_HEIGHT gives 1777.8x1000 and STRETCH_TO_WIDTH gives
     * 1000x562.5. STRETCH_TO_ASPECT_RATIO takes the width branch, because an aspect of exactly 1
     * is not landscape. Any unlisted mode returns the container size.
     */
    private fun getStretched(containerSize: Size,videoSize: Size, stretch:Int):Size  {
        val ratioVideo = videoSize.height / videoSize.width
        val widthVideo = videoSize.width / videoSize.height
        when(stretch) {
            STRETCH_TO_HEIGHT -> return  Size(
                width= (containerSize.height * widthVideo),
                height = containerSize.height
            )

            STRETCH_TO_WIDTH -> return  Size(
                width = containerSize.width,
                height = (containerSize.width * ratioVideo))

            STRETCH_TO_ASPECT_RATIO -> {
                val aspect = containerSize.width / containerSize.height
                if (aspect > 1)
                    return  Size(
                        width = (containerSize.height * widthVideo),
                        height = containerSize.height
                    )
                else
                    return Size(
                    width = containerSize.width,
                    height = (containerSize.width * ratioVideo)
                )
            }
            else -> return  Size(width = containerSize.width, height = containerSize.height)
        }
    }

    /**
     * Child coordinates are relative to this view, so the size comes from right minus left and
     * bottom minus top, and the float box is truncated to Int.
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        if (stretch == STRETCH_TO_CONTAINER) {
            val childCount = childCount
            for (i in 0 until childCount) {
                getChildAt(i).layout(0, 0, right - left, bottom - top)
            }
        } else {
            val position = calculate((right - left).toFloat(), (bottom - top).toFloat())
            position?.let { pos ->
                val childCount = childCount
                for (i in 0 until childCount) {
                    getChildAt(i).layout(
                        pos.left.toInt(),
                        pos.top.toInt(),
                        (pos.left+pos.width).toInt(),
                        (pos.top+pos.height).toInt())
                }
            }
        }
    }

    /**
     * The container always reports the full spec sizes, and only the children are measured EXACTLY
     * to the computed box that onLayout later assigns.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (stretch == STRETCH_TO_CONTAINER) {
            measureChildren(widthMeasureSpec, heightMeasureSpec)
            setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.getSize(heightMeasureSpec))
        } else {
            val sizeW = MeasureSpec.getSize(widthMeasureSpec).toFloat()
            val sizeH = MeasureSpec.getSize(heightMeasureSpec).toFloat()
            val position = calculate(sizeW,sizeH)
            if (position != null) measureChildren(
                MeasureSpec.makeMeasureSpec(position.width.toInt(), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(position.height.toInt(), MeasureSpec.EXACTLY)
            )
            setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.getSize(heightMeasureSpec))
        }
   }

    /**
     * Takes effect on the next layout pass and has no effect while stretch is
     * STRETCH_TO_CONTAINER.
     */
    fun setPositions(left:Float,top:Float,width: Float, height:Float) {
        position = Position(left,top,width,height)
        requestLayout()
        invalidate()
    }

    /**
     * An unlisted stretch value scales to the full container in getStretched, yet the position
     * still applies, because only STRETCH_TO_CONTAINER skips calculate.
     */
    fun setVideoResolution(width: Int, height:Int, stretch:Int) {
        this.stretch = stretch
        videoResolution = Size(width.toFloat(), height.toFloat())
        requestLayout()
        invalidate()
    }
}
