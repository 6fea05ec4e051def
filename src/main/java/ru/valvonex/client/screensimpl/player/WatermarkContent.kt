package ru.valvonex.client.screensimpl.player

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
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
 * parentConstraints is a packed Constraints value, unpacked when the size is computed.
 */
internal class WatermarkContent(
    private val watermark: Watermark?,
    private val screenLocals: ScreenLocals,
    private val remainedSecondsToShow: Int?,
    private val parentConstraints: Long,
) : Function3<AnimatedVisibilityScope, Composer, Int, Unit> {

    @Composable
    override fun invoke(
        animatedVisibilityScope: AnimatedVisibilityScope,
        composer: Composer,
        changed: Int
    ) {
        // Nothing is drawn, and no countdown starts, without a watermark or its first file.
        watermark ?: return
        val contentFile = watermark.files?.firstOrNull() ?: return
        val painter = rememberImageFetcherPainter(contentFile.url, 1.0f)
        // Upper size bound: the watermark scale applied to the smaller side of the parent
        val maxSize = LocalDensity.current.let {
            // The smaller of the parent's max width and max height.
            val constraintLimit =
                Constraints(parentConstraints).maxWidth.let { x ->
                    Constraints(parentConstraints).maxHeight
                        .takeIf { y -> y < x } ?: x
                }
            // In pixels. A 1920x1080 parent with scale 0.1 gives 108 px, then converted to dp.
            val width = watermark.scale * constraintLimit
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
}
