/*
 * Shows a preview image loaded from defaultPreviewUrl, sized to the device screen. On mobile or in
 * PiP it fills the whole area. Otherwise it fills only the height, and ContentScale.FillHeight
 * sets the width from the image's aspect ratio.
 */
package ru.valvonex.client.screensimpl.verticalseries.player

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.IntSize
import ru.valvonex.client.compose.rememberImageFetcherPainter
import ru.valvonex.compose.debug.recomposeTrafficLight
import ru.valvonex.uikit.compose.screenHeightDp
import ru.valvonex.uikit.compose.screenWidthDp

@Composable
internal fun PreviewImageContent(
    isMobile: Boolean,
    isInPipMode : Boolean,
    defaultPreviewUrl: String,

    ) {
    val blockWidth = screenWidthDp()
    val blockHeight = screenHeightDp()
    val density = LocalDensity.current
    // Converts the screen size from dp to pixels at the current density; for example, 360 by 800
    // dp at density 3 gives 1080 by 2400 px.
    val deviceDimensions = with(density) {
        IntSize(
            blockWidth.roundToPx(),
            blockHeight.roundToPx()
        )
    }
    val imageWrapperModifier = if (isMobile || isInPipMode)
        Modifier.recomposeTrafficLight().fillMaxSize()
    else
        Modifier.recomposeTrafficLight().fillMaxHeight()

    Image(
        modifier = imageWrapperModifier,
        painter = rememberImageFetcherPainter(
            holderOrUrl = defaultPreviewUrl,
            placeholderRatio = blockWidth / blockHeight,
            size = remember(deviceDimensions) { mutableStateOf(deviceDimensions) },
        ),
        contentDescription = "",
        contentScale = ContentScale.FillHeight,
    )
}
