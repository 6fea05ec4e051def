/*
 * Draws the first file of a watermark as an image sized from the parent's constraints and reports
 * once that it was shown. The image is sized from the shorter side of the parent, and the report
 * passes the remaining seconds and the watermark to showWatermarkShown inside a one-time effect. A
 * null watermark, a null file list or an empty file list renders nothing and launches nothing.
 */
package ru.valvonex.client.screensimpl.screenlivestreamcontentcard.blocks

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.Constraints

import kotlin.math.min

import ru.valvonex.client.arch.LocalScreen
import ru.valvonex.models.content.Watermark
import ru.valvonex.uikit.compose.rememberImageFetcherPainter

@Composable
internal fun AnimatedVisibilityScope.StreamBlockWatermarkOverlay(
    watermark: Watermark?,
    remainedSecondsToShow: Int?,
    parentConstraints: Long,
    onWatermarkShown: (Int?) -> Unit
) {
    // Only the first file is used; any later files in the list are ignored.
    watermark?.files
        ?.takeIf { it.isNotEmpty() }
        ?.first()
        ?.let { watermarkContentFile ->
            val watermarkPainter = rememberImageFetcherPainter(watermarkContentFile.url, 1.0f)
            // Watermark is scaled relative to the shorter side of the parent
            val watermarkDimension = with(LocalDensity.current) {
                // The Long is unpacked into Constraints, so, with a scale of 0.2 and a parent of
                // 1080x1920 px, the shorter side is 1080 and the limit is 216 px, converted to dp.
                val parentMinSide = min(
                    Constraints(parentConstraints).maxWidth,
                    Constraints(parentConstraints).maxHeight
                )
                (watermark.scale * parentMinSide).toDp()
            }
            // The limit is a maximum in both directions, so the image keeps its own aspect ratio
            // and sits in the top-end corner of its bounds.
            Image(
                painter = watermarkPainter,
                modifier = Modifier
                    .sizeIn(
                        maxWidth = watermarkDimension,
                        maxHeight = watermarkDimension
                    )
                    .testTag(LocalScreen.current.format("Watermark")),
                contentDescription = null,
                alignment = Alignment.TopEnd
            )

            // A Unit key runs the effect once per entry into composition, so recompositions that
            // bring a new remainedSecondsToShow do not report again.
            LaunchedEffect(Unit) {
                showWatermarkShown(
                    remainedSecondsToShow,
                    watermark,
                    onWatermarkShown
                )
            }
        }
}
