package ru.valvonex.client.screensimpl.fadedcontent

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.text.style.ImageSpan

/**
 * A span that replaces text with an image and aligns it at the top of the text.
 */
internal class TopAlignmentImageSpan(
    context: Context,
    resourceId: Int,
) : ImageSpan(context, resourceId) {

    override fun draw(
        canvas: Canvas,
        text: CharSequence,
        start: Int, end: Int,
        x: Float,
        top: Int, y: Int, bottom: Int,
        paint: Paint,
    ) {
        // Save and restore keep this translation from affecting later drawing on the shared
        // canvas.
        canvas.save()
        // Moves the drawable up from the line bottom by half the font ascent, which is negative.
        // For example, bottom 50, drawable bottom 20 and ascent -16 give 30 - 8 = 22.
        val transY = bottom - drawable.bounds.bottom + paint.fontMetrics.ascent / 2
        canvas.translate(x, transY)
        drawable.draw(canvas)
        canvas.restore()
    }
}
