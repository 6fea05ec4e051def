/*
 * Draws a full-size rectangle filled with the color of a dislike overlay variant, chosen from the
 * screen width, and tags it for tests; the preview renders it inside a padded, fixed-height frame.
 */
package ru.valvonex.uikit.compose.ds

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import ru.valvonex.dskt.generated.organism.DsDislikeOverlay
import ru.valvonex.uikit.compose.screenWidthDp
import ru.valvonex.uikit.compose.withAspectRatio

/**
 * Юикит-обёртка для [DsDislikeOverlay].
 *
 * Использует `.narrow` (<600dp) или `.wide` (≥600dp).
 */
@Composable
fun DsKitDislikeOverlay(
    testTag: String,
    modifier: Modifier = Modifier,
    screenWidth: Dp = screenWidthDp(),
) {
    // The 600dp boundary is inclusive: a width of 599.dp picks narrow and 600.dp picks wide;
    // callers can pass screenWidth to override the measured value.
    val variant = if (screenWidth >= 600.dp) DsDislikeOverlay.wide else DsDislikeOverlay.narrow
    // The Box has no children, so the overlay is only its background color over the whole area it
    // is given.
    Box(
        modifier = modifier
            .fillMaxSize()
            .background(color = variant.fillColor, shape = RectangleShape)
            .testTag(testTag)
    ) {
    }
}

@Preview
@Composable
internal fun DsKitDislikeOverlayPreview() {
    DsKitDislikeOverlay(
        testTag = "",
        modifier = Modifier
            .padding(20.dp)
            .withAspectRatio(16f / 9f)
            .height(100.dp),
    )
}
