/*
 * Draws a square fetched image centred horizontally in a box two paddings shorter than the image
 * size. The image is drawn behind an unsized inner box, so the drawing is not limited by that
 * box's bounds. Nothing is drawn until the painter yields a bitmap, but the outer box keeps its
 * height.
 */
package ru.valvonex.client.screensimpl.supervpkfullscreen

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.times
import ru.valvonex.client.compose.rememberImageFetcherPainter
import ru.valvonex.compose.debug.recomposeTrafficLight

/**
 * Outer height is imageSize minus twice imagePadding. For example, 200.dp with 20.dp padding gives
 * 160.dp.
 */
@Composable
internal fun LazyItemScope.SuperVpkFullScreenScreenTabletContent(
    image: String,
    imageSize: Dp,
    imagePadding: Dp,
    imageSizePx: Int,
    density: Density
) {
    // The fetch size is remembered without keys, so it keeps the first imageSizePx square even if
    // later calls pass a different value.
    val painterSize = remember {
        mutableStateOf(IntSize(imageSizePx, imageSizePx))
    }
    // The painter is driven by the remembered size state, and its bitmaps are read below on each
    // composition of the box content.
    val painter = rememberImageFetcherPainter(image, 1f, false, painterSize)
    Box(
        modifier = Modifier
            .recomposeTrafficLight()
            .fillMaxWidth(1f)
            .height(imageSize - 2 * imagePadding),
        contentAlignment = Alignment.TopCenter
    ) {
        // Prefer the GPU bitmap, fall back to the plain one
        val bitmap = painter.imageBmpGpu ?: painter.imageBmp?.asImageBitmap()
        // The inner Box has no size and sits at TopCenter, so its origin is the outer box's
        // horizontal centre. An x offset of minus half imageSizePx, for example -200 for 400,
        // centres the image; integer division rounds an odd size such as 401 to -200.
        if (bitmap != null) {
            Box(
                modifier = Modifier
                    .recomposeTrafficLight()
                    .drawBehind {
                        // Centred horizontally and shifted up by the padding, so the image overflows the box evenly
                        drawImage(
                            image = bitmap,
                            dstOffset = IntOffset(
                                -imageSizePx / 2,
                                -with(density) { imagePadding.roundToPx() }
                            ),
                            dstSize = IntSize(
                                imageSizePx,
                                imageSizePx
                            )
                        )
                    }
            )
        }
    }
}
