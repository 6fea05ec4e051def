/*
 * Draws its span of text in its own colour and strikes it through with a line at the text's
 * vertical middle. getSize reports the measured width and fills the font metrics, and draw borrows
 * the shared paint, restoring its colour and stroke width afterwards.
 */
package ru.valvonex.uikit

import android.graphics.Canvas
import android.graphics.Paint
import android.text.style.ReplacementSpan
import android.util.DisplayMetrics
import android.util.TypedValue
import kotlin.math.roundToInt

/**
 * Crossed-out old price: the text in [textColor] with a line of [lineColor], [lineThicknessDp]
 * thick, through its middle.
 */
class UiKitDiscountSpan(
    private val textColor: Int,
    private val lineColor: Int,
    private val lineThicknessDp: Int,
    private val displayMetrics: DisplayMetrics,
) : ReplacementSpan() {

    /** A line one dp thick. */
    constructor(textColor: Int, lineColor: Int, displayMetrics: DisplayMetrics) :
        this(textColor, lineColor, 1, displayMetrics)

    override fun getSize(paint: Paint, text: CharSequence?, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {
        // Filling fm with the paint's own metrics keeps the span from changing the line's height.
        if (fm != null) paint.getFontMetricsInt(fm)
        return paint.measureText(text, start, end).roundToInt()
    }

    override fun draw(
        canvas: Canvas, text: CharSequence?, start: Int, end: Int,
        x: Float, top: Int, y: Int, bottom: Int, paint: Paint,
    ) {
        if (text == null) return
        // The paint is shared with the surrounding text, so its colour and stroke width are saved
        // here and put back at the end.
        val color = paint.color
        val strokeWidth = paint.strokeWidth
        paint.color = textColor
        canvas.drawText(text, start, end, x, y.toFloat(), paint)
        val width = paint.measureText(text, start, end)
        // ascent is negative, so with y = 100, ascent -40 and descent 10, middle = 100 + (-30) / 2
        // = 85, halfway between the ascent line (60) and the descent line (110).
        val middle = y + (paint.fontMetrics.ascent + paint.fontMetrics.descent) / 2f
        paint.color = lineColor
        // Converts the thickness from dp to pixels: 1 dp at density 2 gives a 2 px stroke.
        paint.strokeWidth = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, lineThicknessDp.toFloat(), displayMetrics
        )
        canvas.drawLine(x, middle, x + width, middle, paint)
        paint.color = color
        paint.strokeWidth = strokeWidth
    }
}
