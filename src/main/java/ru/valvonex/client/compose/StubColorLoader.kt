/*
 * Sets a Compose color state to the average color of the painter's bitmap, converted to ARGB.
 */
package ru.valvonex.client.compose

import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color

import ru.valvonex.utils.BitmapUtils

/**
 * When both bitmaps are null, outColor keeps its previous value.
 */
suspend fun loadStubColor(
    bmpPainter: ImageFetcherPainter,
    outColor: MutableState<Color>,
) {
    // Without a stub the main image is used
    (bmpPainter.stubBmp ?: bmpPainter.imageBmp)?.let { stubBmp ->
        outColor.value = Color(BitmapUtils.getAverageColor(stubBmp).toArgb())
    }
}
