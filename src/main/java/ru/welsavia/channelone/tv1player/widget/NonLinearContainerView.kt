/*
 * A ViewGroup that puts every child in one rectangle, computed from the video resolution, the
 * stretch mode and a fractional position inside the scaled video. onMeasure and onLayout both call
 * calculate with the container's own size. Changes to videoResolution, stretch or position
 * therefore only show on the next measure and layout pass. Until videoResolution is set, calculate
 * returns null and children are neither measured nor laid out.
 */
package ru.welsavia.channelone.tv1player.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.annotation.IntDef

class NonLinearContainerView(context: Context, attrs: AttributeSet) : ViewGroup(context, attrs) {
    companion object {
        /**
         * Fits the video to the view height,
         * keeping its aspect ratio
         */
        const val STRECTH_FULL = 1

        /**
         * Fits the video to the view width,
         * keeping its aspect ratio;
         * parts above and below the view may be hidden
         */
        const val STRECTH_HIDE_TOP_AND_DOWN = 2

        /**
         * Fits the video to the view height when the view
         * is wider than tall, otherwise to the view width,
         * keeping its aspect ratio
         */
        const val STRECTH_HIDE_LEFT_AND_RIGHT = 3
    }

    /**
     * This IntDef is kept in source only, so it just lets lint flag other values on the stretch
     * setter; at runtime an unlisted value reaches the else branch in calculate.
     */
    @Target(AnnotationTarget.PROPERTY_SETTER)
    @Retention(AnnotationRetention.SOURCE)
    @IntDef(STRECTH_FULL, STRECTH_HIDE_TOP_AND_DOWN, STRECTH_HIDE_LEFT_AND_RIGHT)
    annotation class STRECH_MODE

    class Size(
        val width: Float,
        val height: Float
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as Size

            if (!width.equals(other.width)) return false
            if (!height.equals(other.height)) return false

            return true
        }

        override fun hashCode(): Int {
            var result = width.hashCode()
            result = 31 * result + height.hashCode()
            return result
        }

        override fun toString(): String {
            return "Size(width=$width, height=$height)"
        }
    }

    /**
     * calculate returns this type in pixels, while the position property uses it as fractions of
     * the scaled video size.
     */
    class Position(
        val left: Float,
        val top: Float,
        val width: Float,
        val height: Float
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as Position

            if (!left.equals(other.left)) return false
            if (!top.equals(other.top)) return false
            if (!width.equals(other.width)) return false
            if (!height.equals(other.height)) return false

            return true
        }

        override fun hashCode(): Int {
            var result = left.hashCode()
            result = 31 * result + top.hashCode()
            result = 31 * result + width.hashCode()
            result = 31 * result + height.hashCode()
            return result
        }

        override fun toString(): String {
            return "Position(left=$left, top=$top, width=$width, height=$height)"
        }
    }

    private val rules = mutableMapOf<View, Position>()

    /**
     * resolution of the video
     */
    var videoResolution: Size? = null

    /**
     * How the video is scaled into the view
     */
    @set:STRECH_MODE
    var stretch: Int = STRECTH_HIDE_LEFT_AND_RIGHT

    /**
     * left and top shift the children from the centred video origin by fractions of the scaled
     * size, and width and height scale it. The default 0,0,1,1 covers the whole scaled video,
     * while 0.5,0,0.5,1 gives its right half.
     */
    var position: Position = Position(0f, 0f, 1f, 1f)

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var widthSize = MeasureSpec.getSize(widthMeasureSpec)

        var heightSize = MeasureSpec.getSize(heightMeasureSpec)

        val rect = calculate(widthSize.toFloat(), heightSize.toFloat())
        if (rect != null) {
            // Children are measured to exactly the calculated size, truncated to whole pixels.
            val widthSpec = MeasureSpec.makeMeasureSpec(rect.width.toInt(),
                                                        MeasureSpec.EXACTLY
            )
            val heightSpec = MeasureSpec.makeMeasureSpec(rect.height.toInt(),
                                                         MeasureSpec.EXACTLY
            )
            measureChildren(widthSpec, heightSpec)
        }

        setMeasuredDimension(widthMeasureSpec, heightMeasureSpec)
    }

    /**
     * Scales the video to the given box according to stretch, centres it, then applies position.
     * For example, a 1000×1000 view with 1600×900 video in STRECTH_HIDE_LEFT_AND_RIGHT gives a
     * ratio of 1, which is not above 1, so the size is 1000×562.5 and the default position yields
     * left 0 and top 500 − 281.25 = 218.75.
     */
    fun calculate(width: Float, height: Float): Position? {
        val videoResolution = videoResolution ?: return null
        // Float division does not throw, so a zero video width or height gives Infinity or NaN in
        // the ratios below.
        val size = when (stretch) {
            STRECTH_FULL -> {
                val sizeVideoHeight = videoResolution.height
                val sizeVideoWidth = videoResolution.width

                val widthToHeight = sizeVideoWidth / sizeVideoHeight
                // Always matches the view height, so a wide video can be wider than the view: a
                // 1000×1000 view with 1600×900 video gives 1777.8×1000 and left −388.9.
                Size(widthToHeight * height, height)
            }
            STRECTH_HIDE_TOP_AND_DOWN -> {
                val sizeVideoHeight = videoResolution.height
                val sizeVideoWidth = videoResolution.width

                val heightToWidth = sizeVideoHeight / sizeVideoWidth
                // Always matches the view width, so a tall video overflows vertically: a 1000×1000
                // view with 900×1600 video gives height 1777.8 and top −388.9.
                Size(width, heightToWidth * width)
            }
            STRECTH_HIDE_LEFT_AND_RIGHT -> {
                val sizeVideoHeight = videoResolution.height
                val sizeVideoWidth = videoResolution.width

                val heightToWidth = sizeVideoHeight / sizeVideoWidth
                val widthToHeight = sizeVideoWidth / sizeVideoHeight
                // A 2000×1000 view with 1200×900 video takes the height branch, giving 1333.3×1000
                // and left 333.3; a square view counts as not wider and takes the width branch.
                if (width / height > 1) {
                    Size(widthToHeight * height, height)
                } else {
                    Size(width, heightToWidth * width)
                }
            }
            else -> Size(width, height)
        }

        // Each offset is half the view minus half the scaled size, plus the position fraction
        // times the scaled size.
        return Position(
                width / 2 - size.width / 2 + position.left.toFloat() * size.width,
                height / 2 - size.height / 2 + position.top.toFloat() * size.height,
                position.width.toFloat() * size.width,
                position.height.toFloat() * size.height
        )
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        // Uses this view's own width and height; with no resolution set it returns before
        // child.layout, so children keep their previous bounds.
        val rect = calculate((right - left).toFloat(),
                             (bottom - top).toFloat()
        ) ?: return

        val size = childCount

        for (i in 0 until size) {
            val child = getChildAt(i)
            // Every child gets the same rectangle, relative to this container; toInt truncates
            // toward zero, so −388.9 becomes −388.
            child.layout(
                    rect.left.toInt(),
                    rect.top.toInt(),
                    (rect.left + rect.width).toInt(),
                    (rect.top + rect.height).toInt()
            )
        }
    }
}
