/*
 * Draws a poster clipped to 8dp rounded corners, with the image fetcher's painter supplying the
 * picture and a placeholder stub covering the box until the painter leaves its Initial load state.
 */
package ru.valvonex.uikit.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp

@Composable
fun ModernPoster(modifier: Modifier, imageUrl: String, aspectRatio: Float) {
    Box(modifier = modifier.fillMaxWidth().clip(RoundedCornerShape(8.dp)), contentAlignment = Alignment.TopStart) {
        val painter = rememberImageFetcherPainter(imageUrl, aspectRatio)
        // Any load state other than Initial counts as success here.
        val success = painter.loadState != LoadState.Initial
        if (success) {
            // FillWidth scales the image to the box width, and the box's rounded clip trims any
            // overflow.
            Image(painter = painter, contentDescription = "content description: image with url $imageUrl", modifier = Modifier.fillMaxSize(), contentScale = ContentScale.FillWidth)
        }
        // Composed after the image, so it draws on top; it shows until the painter leaves
        // Initial.
        DsKitStub(aspectRatio = aspectRatio, isVisible = !success)
    }
}
