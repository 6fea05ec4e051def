/*
 * Draws the given painter over the whole available space, cropped to fill it, as a static trailer
 * backdrop.
 */
package ru.valvonex.client.screensimpl.contentcard

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import ru.valvonex.uikit.compose.LoadableBmpPainter

internal class StaticBackgroundImageContent(private val painter: LoadableBmpPainter) {
    @Composable
    operator fun invoke() {
        // Crop scales the image until it covers both dimensions, so edges are cut off instead of
        // leaving empty bars. The description string is what accessibility services read for this
        // image.
        Image(
            painter = painter,
            contentDescription = "TrailerStatic",
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop,
        )
    }
}
