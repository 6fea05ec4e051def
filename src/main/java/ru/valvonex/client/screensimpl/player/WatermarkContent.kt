package ru.valvonex.client.screensimpl.player

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.Constraints
import ru.valvonex.client.arch.ScreenLocals
import ru.valvonex.compose.debug.recomposeTrafficLight
import ru.valvonex.models.content.Watermark
import ru.valvonex.uikit.compose.rememberImageFetcherPainter

/**
 * The watermark image shown inside the player's AnimatedVisibility, sized from the parent's
 * constraints.
 */
@Composable
internal fun WatermarkContent(
    watermark: Watermark?,
    screenLocals: ScreenLocals,
    remainedSecondsToShow: Int?,
    parentConstraints: Constraints,
) {
    // Nothing is drawn, and no countdown starts, without a watermark or its first file.
    watermark ?: return
    val contentFile = watermark.files?.firstOrNull() ?: return
    val painter = rememberImageFetcherPainter(contentFile.url, 1.0f)
    // Upper size bound: the watermark scale applied to the smaller side of the parent
    val maxSize = LocalDensity.current.let {
        // The smaller of the parent's max width and max height.
        val constraintLimit =
            parentConstraints.maxWidth.let { x ->
                parentConstraints.maxHeight
                    .takeIf { y -> y < x } ?: x
            }
        // In pixels; the model's integer scale factor is a percentage. A 1920x1080 parent with
        // scale factor 10 gives 108 px, then converted to dp.
        val width = watermark.scaleFactor / 100f * constraintLimit
        with(it) { width.toDp() }
    }
    Image(
        painter = painter,
        contentDescription = "StreamWatermark",
        alignment = Alignment.TopEnd,
        modifier = Modifier
            .recomposeTrafficLight()
            .sizeIn(maxWidth = maxSize, maxHeight = maxSize)
            .testTag(screenLocals.format("Watermark")),
    )
    // The Unit key starts the countdown once when this enters composition and does not restart
    // it on recomposition.
    LaunchedEffect(Unit) {
        watermarkCountdown(remainedSecondsToShow, watermark, screenLocals)
    }
}
