/*
 * Draws a blurred, tinted circle into an offscreen bitmap on the default dispatcher and publishes
 * it through the given state. The circle is filled with a diagonal gradient between two
 * translucent colours, and a blur mask softens its edge over blurRadius pixels.
 */
package ru.valvonex.client.screensimpl.infinity.blocks

import android.graphics.Bitmap
import android.graphics.BlurMaskFilter
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader

import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.toArgb

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun blurBackgroundImage(
    blurBitmap: MutableState<ImageBitmap>,
    imageSize: Float,
    blurRadius: Float,
) {
    withContext(Dispatchers.Default) {
        // Each edge gets blurRadius of padding so the halo isn't clipped. For imageSize 100 and
        // blurRadius 20, the bitmap is 140 px, the circle has centre 70 and radius 50, and the
        // gradient runs from (20, 20) to (120, 120).
        val size = (imageSize + blurRadius * 2).toInt()
        val bitmapWithRadius =
            Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmapWithRadius)
        val canvasSize = size / 2f
        canvas.drawCircle(canvasSize, canvasSize, imageSize / 2f,
            Paint().apply {
                shader = LinearGradient(
                    blurRadius,
                    blurRadius,
                    imageSize + blurRadius,
                    imageSize + blurRadius,
                    Color(0x336152A8).toArgb(),
                    Color(0x33AD317B).toArgb(),
                    Shader.TileMode.CLAMP
                )
                isAntiAlias = true
                style = Paint.Style.FILL
                maskFilter = BlurMaskFilter(blurRadius, BlurMaskFilter.Blur.NORMAL)
            })

        blurBitmap.value =
            bitmapWithRadius.asImageBitmap()
    }
}
