/*
 * Draws a progress overlay: an area whose width follows the progress percentage, optionally
 * painted with a flood gradient, stacked above a full-width linear progress bar. The screen width
 * picks the wide or narrow size set, which supplies the bar height and gradient, while the style
 * supplies the bar colours.
 */
package ru.valvonex.uikit.compose.ds

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.valvonex.dskt.generated.organism.DsProgressOverlay
import ru.valvonex.uikit.compose.screenWidthDp
import ru.valvonex.uikit.compose.withAspectRatio
import ru.valvonex.uikit.compose.withGradient

/**
 * progressValue is a percentage, divided by 100 for both the area width and the bar progress.
 * screenWidth defaults to the current screen width but can be passed in to force a size set.
 */
@Composable
fun DsKitProgressOverlay(
    testTag: String,
    modifier: Modifier = Modifier,
    style: DsProgressOverlay.Style.BaseStyle = DsProgressOverlay.Style.Brank,
    hasFlood: Boolean = false,
    progressValue: Int = 0,
    screenWidth: Dp = screenWidthDp()
) {
    // Wide sizes apply from 600dp screen width upwards
    val sizeInfo: DsProgressOverlay.Narrow =
        if (screenWidth >= 600.dp) DsProgressOverlay.wide else DsProgressOverlay.narrow

    // The column fills the size set by the caller's modifier. Content is pinned top-start, so the
    // fill area grows from the left edge.
    Column(
        modifier = modifier
            .fillMaxSize()
            .testTag(testTag),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // weight(1f) gives this box all height left after the bar. With progressValue 50 its width
        // is 0.5 of the column. Without flood, null is passed to withGradient instead of the size
        // set's gradient.
        Box(
            modifier = Modifier
                .weight(1f, fill = true)
                .fillMaxWidth(fraction = progressValue / 100f)
                .withGradient(
                    if (hasFlood) sizeInfo.floodGradient else null
                )
        )
        // The bar uses the same fraction as the box. At 50, the value colour covers half the bar
        // and the track colour covers the rest.
        LinearProgressIndicator(
            progress = progressValue / 100f,
            modifier = Modifier
                .height(sizeInfo.barHeight)
                .fillMaxWidth(1f),
            color = style.barValueFillColor,
            backgroundColor = style.barFillColor,
        )
    }
}

/**
 * Demo preview function for [DsKitProgressOverlay].
 * Renders a progress overlay with a 50% fill level on a 16:9 aspect ratio container.
 */
@Preview
@Composable
fun DsKitProgressOverlayPreview() {
    DsKitProgressOverlay(
        testTag = "",
        modifier = Modifier
            .padding(20.dp)
            .withAspectRatio(16f / 9f)
            .height(100.dp)
            .background(Color.White, RectangleShape),
        style = DsProgressOverlay.Style.Brank,
        hasFlood = false,
        progressValue = 50,
    )
}

/**
 * Demo preview function for [DsKitProgressOverlay] with flood.
 */
@Preview
@Composable
fun DsKitProgressOverlayWithFloodPreview() {
    // Same bounded 16:9 container as the first preview, but with the Bregar style and the flood
    // gradient enabled.
    DsKitProgressOverlay(
        testTag = "",
        modifier = Modifier
            .padding(20.dp)
            .withAspectRatio(16f / 9f)
            .height(100.dp)
            .background(Color.White, RectangleShape),
        style = DsProgressOverlay.Style.Bregar,
        hasFlood = true,
        progressValue = 50,
    )
}
