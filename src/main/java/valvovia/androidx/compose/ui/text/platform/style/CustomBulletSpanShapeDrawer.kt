/*
 * Paints a custom bullet span's Compose Shape onto an Android canvas as a callable object. The
 * shape becomes an Outline for the given size, the layout direction and the span's density, and it
 * is drawn according to the outline kind. Generic paths and non-simple rounded rectangles are
 * drawn as paths on a translated canvas. Simple rounded rectangles and plain rectangles are drawn
 * directly, with their width multiplied by directionSign.
 */
package valvovia.androidx.compose.ui.text.platform.style

import android.graphics.Canvas
import android.graphics.Paint
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.geometry.isSimple
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.asAndroidPath
import androidx.compose.ui.text.platform.style.CustomBulletSpan
import androidx.compose.ui.unit.LayoutDirection

/**
 * Draws the bullet shape of [span] starting at [x], vertically centered on [centerY].
 * A positive [directionSign] draws left-to-right, otherwise right-to-left.
 */
class CustomBulletSpanShapeDrawer(
    val span: CustomBulletSpan,
    val size: Size,
    val directionSign: Int,
    val canvas: Canvas,
    val paint: Paint,
    val x: Int,
    val centerY: Float
) : () -> Unit {

    override fun invoke() {
        val shape = span.shape
        // Only a positive sign means Ltr. A directionSign of 0 selects Rtl here and also collapses
        // the width of directly drawn rectangles to zero.
        val direction = if (directionSign > 0) LayoutDirection.Ltr else LayoutDirection.Rtl
        val density = span.density
        val outline = shape.createOutline(size, direction, density)
        val left = x.toFloat()
        when (outline) {
            is Outline.Generic -> {
                // save and restore keep the translation from leaking into later drawing on the
                // shared canvas. The offset centres the path's bounds height on centerY: a height
                // of 10 with centerY 50 translates by 45.
                canvas.save()
                val bounds = outline.path.getBounds()
                canvas.translate(left, centerY - (bounds.bottom - bounds.top) / 2.0f)
                canvas.drawPath(outline.path.asAndroidPath(), paint)
                canvas.restore()
            }
            is Outline.Rounded -> {
                val roundRect = outline.roundRect
                if (!roundRect.isSimple) {
                    val path = Path()
                    path.addRoundRect(roundRect)
                    canvas.save()
                    canvas.translate(left, centerY - roundRect.height / 2.0f)
                    canvas.drawPath(path.asAndroidPath(), paint)
                    canvas.restore()
                } else {
                    // isSimple means every corner has the same circular radius, so the top-left x
                    // radius stands for all four corners.
                    val radius = roundRect.topLeftCornerRadius.x
                    // A negative directionSign puts the right edge to the left of x: left 100 with
                    // width 8 gives 92.
                    canvas.drawRoundRect(
                        left,
                        centerY - roundRect.height / 2.0f,
                        roundRect.width * directionSign + left,
                        roundRect.height / 2.0f + centerY,
                        radius,
                        radius,
                        paint
                    )
                }
            }
            is Outline.Rectangle -> {
                val rect = outline.rect
                val halfHeight = (rect.bottom - rect.top) / 2.0f
                canvas.drawRect(
                    left,
                    centerY - halfHeight,
                    (rect.right - rect.left) * directionSign + left,
                    halfHeight + centerY,
                    paint
                )
            }
        }
    }
}
