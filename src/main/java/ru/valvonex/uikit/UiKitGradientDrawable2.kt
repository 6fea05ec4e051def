/*
 * Builds a ShapeDrawable filled with a two-color linear gradient whose start and end points are
 * fractions of the drawn bounds, with square or evenly rounded corners. Every constructor ends in
 * the (GradientParams, radii) one, which picks the shape and installs a shader factory; the
 * factory rebuilds the LinearGradient whenever the drawable is resized. The companion reads
 * gradient params from a style resource and returns null when the style is missing or incomplete.
 */
package ru.valvonex.uikit

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.PointF
import android.graphics.Shader
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RectShape
import android.graphics.drawable.shapes.RoundRectShape
import androidx.annotation.StyleRes

open class UiKitGradientDrawable2 : ShapeDrawable {

    /**
     * The !! throws when the style id is 0 or the style lacks a parseable start or end point.
     */
    constructor(context: Context, @StyleRes gradientThemeId: Int) : this(createGradientParams(gradientThemeId, context)!!)

    // the same radius is used for all 8 corner radius values
    constructor(context: Context, @StyleRes gradientThemeId: Int, radius: Float) :
            this(createGradientParams(gradientThemeId, context)!!, if (radius > 0) FloatArray(8) { radius } else null)

    /**
     * A radius of 0 or less gives a plain rectangle; 8f gives eight values of 8f, an x and a y
     * radius for each corner.
     */
    constructor(params: GradientParams, radius: Float) : this(params, if (radius > 0) FloatArray(8) { radius } else null)

    /** The same with the radius in whole pixels, as the views' style readers give it. */
    constructor(params: GradientParams, radius: Int) : this(params, radius.toFloat())
    constructor(
        startPoint: PointF,
        endPoint: PointF,
        startColor: Int,
        endColor: Int,
        radius: Float = 0f
    ) : this(GradientParams(startPoint, endPoint, startColor, endColor), radius)

    constructor(
        startPointX: Float,
        startPointY: Float,
        endPointX: Float,
        endPointY: Float,
        startColor: Int,
        endColor: Int,
        radius: Float = 0f,
    ) : this(GradientParams(PointF(startPointX, startPointY), PointF(endPointX, endPointY), startColor, endColor), radius)

    /**
     * super gets a placeholder RectShape that is replaced right away. With a null inset,
     * RoundRectShape draws no inner cutout, so the shape is filled.
     */
    constructor(params: GradientParams, radii: FloatArray? = null) : super(RectShape()) {
        shape = radii
            ?.let { RoundRectShape(it, null, it) }
            ?: RectShape()
        shaderFactory = GradientShaderFactory(params)
    }

    /**
     * Points are fractions of width and height, not pixels, with (0,0) at the top left and (1,1)
     * at the bottom right.
     */
    data class GradientParams(val startPoint: PointF, val endPoint: PointF, val startColor: Int, val endColor: Int)

    class GradientShaderFactory(@JvmField val mParams: GradientParams) : ShaderFactory() {

        /**
         * Example: start (0,0.5) and end (1,0.5) on 200×100 bounds give a horizontal gradient from
         * (0,50) to (200,50). CLAMP extends the edge colors past the points, and null positions
         * spread the two colors evenly.
         */
        override fun resize(width: Int, height: Int): Shader {
            val x0 = mParams.startPoint.x * width
            val y0 = mParams.startPoint.y * height
            val x1 = mParams.endPoint.x * width
            val y1 = mParams.endPoint.y * height

            return LinearGradient(
                x0, y0, x1, y1,
                intArrayOf(
                    mParams.startColor,
                    mParams.endColor,
                ),
                null,
                Shader.TileMode.CLAMP,
            )
        }
    }

    companion object {
        /**
         * Returns null for id 0, and also when either point string is absent or does not parse;
         * missing colors fall back to transparent. For any non-zero id the TypedArray is recycled
         * before returning.
         */
        fun createGradientParams(@StyleRes themeId: Int, context: Context): GradientParams? {
            if (themeId == 0) {
                return null
            }

            var params: GradientParams? = null
            val ta = context.obtainStyledAttributes(themeId, R.styleable.UiKitGradientDrawable)

            val startPointText = ta.getString(R.styleable.UiKitGradientDrawable_uikitgradient_start_point)
            val endPointText = ta.getString(R.styleable.UiKitGradientDrawable_uikitgradient_end_point)
            if (startPointText != null && endPointText != null) {
                val startPoint = UiKitUtils.parsePoint(startPointText)
                val endPoint = UiKitUtils.parsePoint(endPointText)
                val startColor = ta.getColor(R.styleable.UiKitGradientDrawable_uikitgradient_start_color, Color.TRANSPARENT)
                val endColor = ta.getColor(R.styleable.UiKitGradientDrawable_uikitgradient_end_color, Color.TRANSPARENT)

                // A point that doesn't parse counts as missing.
                if (startPoint != null && endPoint != null) {
                    params = GradientParams(startPoint, endPoint, startColor, endColor)
                }
            }

            ta.recycle()

            return params
        }

        /**
         * Reads a style reference from a TypedArray the caller already obtained; an unset
         * attribute yields 0 and thus null. The array is not recycled here and stays with the
         * caller.
         */
        fun getGradientParams(context: Context, array: TypedArray, attr: Int): GradientParams? {
            val themeId = array.getResourceId(attr, 0)
            return if (themeId != 0) {
                createGradientParams(themeId, context)
            } else {
                null
            }
        }
    }
}
