/*
 * Draws a bar as a composable: an outer test-tagged box holds a fixed-height, full-width track and
 * an inner box that fills it, each painted through drawBehind with a colour VarProgressOverlay
 * picks for the given style, plus an optional empty layer.
 */
package ru.valvonex.uikit.generated.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.compose.ui.tooling.preview.Preview

@Composable
fun DreamProgressOverlay(
    hasFlood: Boolean,
    style: VarProgressOverlay.Style,
    testTag: String,
    modifier: Modifier = Modifier,
) {
    // The tag sits on the outer box, so tests find the whole overlay, optional layer included.
    Box(modifier = modifier.testTag(testTag)) {
        Box(
            modifier = Modifier
                .height(VarProgressOverlay.bar.height.dp)
                .fillMaxWidth()
                .drawBehind {
                    // With no size or corner radius given, this fills the track's whole area with
                    // square corners.
                    drawRoundRect(
                        color = VarProgressOverlay.bar.fillColor(style),
                    )
                },
        ) {
            // This box fills the track's full height and width, so its colour is painted over the
            // entire track colour.
            Box(
                modifier = Modifier
                    .fillMaxHeight()
                    .fillMaxWidth()
                    .drawBehind {
                        drawRoundRect(
                            color = VarProgressOverlay.barValue.fillColor(style),
                        )
                    },
            )
        }
        // Empty full-size layer, present only when hasFlood is set
        if (hasFlood) {
            // Declared after the track, so it stacks above it in the outer Box.
            Box(
                modifier = Modifier
                    .fillMaxHeight()
                    .fillMaxWidth(),
            )
        }
    }
}

/**
 * Together the previews cover both hasFlood values with style bregar, and brank without the layer.
 */
@Preview
@Composable
private fun DreamProgressOverlayPreview0() {
    DreamProgressOverlay(
        hasFlood = false,
        style = VarProgressOverlay.Style.bregar,
        testTag = "testTag",
    )
}

@Preview
@Composable
private fun DreamProgressOverlayPreview1() {
    DreamProgressOverlay(
        hasFlood = true,
        style = VarProgressOverlay.Style.bregar,
        testTag = "testTag",
    )
}

@Preview
@Composable
private fun DreamProgressOverlayPreview2() {
    DreamProgressOverlay(
        hasFlood = false,
        style = VarProgressOverlay.Style.brank,
        testTag = "testTag",
    )
}
