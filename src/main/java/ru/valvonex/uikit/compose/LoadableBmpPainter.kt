/*
 * Paints an image that may still be loading: the loaded bitmap when set, otherwise a stub bitmap,
 * otherwise a rectangle in failedRectColor once loadState is Failed, or a transparent one. The two
 * bitmaps and loadState are Compose snapshot state, so assigning them invalidates draws that read
 * them. intrinsicSize follows the same bitmap preference and records the chosen bitmap's
 * height-to-width ratio.
 */
package ru.valvonex.uikit.compose

import android.graphics.Bitmap
import android.graphics.Paint
import android.graphics.RectF
import androidx.compose.runtime.Stable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.graphics.painter.Painter

@Stable
class LoadableBmpPainter(
    val emptyAspectRatio: Float,
    val url: String = ""
) : Painter() {
    /**
     * Only picks the fallback rectangle colour and backs the two flags below; a set bitmap is
     * drawn whatever the state.
     */
    var loadState: LoadState by mutableStateOf(LoadState.Initial)

    var imageBmp: Bitmap? by mutableStateOf<Bitmap?>(null)
    var stubBmp: Bitmap? by mutableStateOf<Bitmap?>(null)

    private val aspectRatio = mutableFloatStateOf(emptyAspectRatio)

    /**
     * Plain field rather than snapshot state, so changing it alone does not schedule a redraw.
     */
    var failedRectColor: Color = Color.Transparent

    override fun DrawScope.onDraw() {
        val canvas = drawContext.canvas
        // Each state is read once into a local so the null check smart-casts and the branch draws
        // the same bitmap it tested.
        val currentImageBmp = imageBmp
        val currentStubBmp = stubBmp
        if (currentImageBmp != null) draw(currentImageBmp, canvas, size)
        else if (currentStubBmp != null) draw(currentStubBmp, canvas, size)
        else if (loadState == LoadState.Failed) drawRect(color = failedRectColor)
        else drawRect(color = Color.Transparent)
    }

    val isFailed: Boolean get() = loadState == LoadState.Failed
    val isLoaded: Boolean get() = loadState.isLoaded

    override val intrinsicSize: Size
        get() {
            val currentImageBmp = imageBmp
            val currentStubBmp = stubBmp
            // Records height over width, so a 200x100 bitmap gives 0.5; the width check skips a
            // division by zero for an empty bitmap.
            return if (currentImageBmp != null) Size(currentImageBmp.width.toFloat(), currentImageBmp.height.toFloat()).also { size ->
                if (size.width != 0f) aspectRatio.floatValue = size.height / size.width
            } else if (currentStubBmp != null) Size(currentStubBmp.width.toFloat(), currentStubBmp.height.toFloat()).also { size ->
                if (size.width != 0f) aspectRatio.floatValue = size.height / size.width
            } else {
                // With no bitmap the height is 1 and the width the ratio (width over height), so a
                // ratio of 1.5 gives 1.5x1 and 0.5 gives 0.5x1.
                Size(emptyAspectRatio, 1f)
            }
        }

    companion object {
        /**
         * A null source rectangle takes the whole bitmap and stretches it to fill the draw size,
         * ignoring the bitmap's own proportions.
         */
        private fun draw(
            bmp: Bitmap,
            canvas: Canvas,
            size: Size
        ) {
            // Draws through the native canvas so the bitmap filter paint is applied.
            canvas.nativeCanvas.drawBitmap(
                bmp,
                null,
                RectF(0f, 0f, size.width, size.height),
                BMP_FILTER_PAINT,
            )
        }

        /**
         * One Paint is shared by every instance; filtering smooths the bitmap when it is scaled.
         */
        @JvmField
        val BMP_FILTER_PAINT = Paint().apply {
            isFilterBitmap = true
        }
    }
}
