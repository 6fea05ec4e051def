/*
 * Draws a full-size colored overlay with up to two centered lines of text on top. Screen width
 * picks the overlay style. That style sets the fill color, text colors, side insets, line limits,
 * where the text column sits and the gap before the second line. The passed size supplies only the
 * typography. Three previews render one size each at a widescreen shape.
 */
package ru.valvonex.uikit.compose.ds

import androidx.compose.ui.unit.dp
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview

import ru.valvonex.dskt.generated.atom.DsTypo
import ru.valvonex.dskt.generated.organism.DsUpcomingOverlay
import ru.valvonex.uikit.compose.gravityToAlignment
import ru.valvonex.uikit.compose.screenWidthDp
import ru.valvonex.uikit.compose.withAspectRatio

@Composable
fun DsKitUpcomingOverlay(
    size: DsUpcomingOverlay.Size.BaseSize,
    testTag: String,
    modifier: Modifier = Modifier,
    primaryText: String = "",
    secondaryText: String = ""
) {
    // A width of 599dp takes the narrow style and 600dp or more takes the wide one.
    val overlay = if(screenWidthDp() >= 600.dp) DsUpcomingOverlay.wide else DsUpcomingOverlay.narrow
    // The box fills all the space it is given, so the caller's modifier or the parent sets its
    // real size, and the test tag is placed on this box.
    Box(
        modifier = modifier
            .fillMaxSize()
            .background(color = overlay.fillColor, shape = RectangleShape)
            .testTag(testTag),
        contentAlignment = Alignment.TopStart,
    ) {
        // The column's own align, which maps the style's horizontal and vertical gravity to an
        // Alignment, overrides the box's TopStart content alignment, and the side padding keeps
        // the text off the edges.
        Column(
            modifier = Modifier
                .padding(start = overlay.textOffsetLeft, end = overlay.textOffsetRight)
                .align(alignment = gravityToAlignment(overlay.textGravityX, overlay.textGravityY)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // An empty string skips the line entirely, so a missing primary text lets the
            // secondary line sit first in the column; a size without a primary typo falls back to
            // melia.
            if(primaryText.isNotEmpty()) DsKitTextView(
                typo = size.primaryTextTypo ?: DsTypo.melia,
                color = overlay.primaryTextColor,
                testTag = "",
                text = primaryText,
                modifier = Modifier.align(Alignment.CenterHorizontally),
                maxLines = overlay.primaryTextLineCount,
                textAlign = TextAlign.Center
            )
            // The offset moves only where the line is drawn, not its layout, so the column does
            // not grow by secondaryTextOffsetTop; without a secondary typo this line falls back to
            // clonia.
            if(secondaryText.isNotEmpty()) DsKitTextView(
                typo = size.secondaryTextTypo ?: DsTypo.clonia,
                color = overlay.secondaryTextColor,
                testTag = "",
                text = secondaryText,
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .offset(y = overlay.secondaryTextOffsetTop),
                maxLines = overlay.secondaryTextLineCount,
                textAlign = TextAlign.Center
            )
        }
    }
}

/**
 * 1.7777778 is 16 divided by 9, giving each preview a widescreen frame.
 */
@Preview
@Composable
private fun DsKitUpcomingOverlayPreviewCorzo() {
    DsKitUpcomingOverlay(
        size = DsUpcomingOverlay.Size.Corzo,
        modifier = Modifier.withAspectRatio(1.7777778f),
        testTag = "",
        primaryText = "primaryText",
        secondaryText = "secondaryText"
    )
}

@Preview
@Composable
private fun DsKitUpcomingOverlayPreviewEkho() {
    DsKitUpcomingOverlay(
        size = DsUpcomingOverlay.Size.Ekho,
        modifier = Modifier.withAspectRatio(1.7777778f),
        testTag = "",
        primaryText = "primaryText",
        secondaryText = "secondaryText"
    )
}

@Preview
@Composable
private fun DsKitUpcomingOverlayPreviewOrmu() {
    DsKitUpcomingOverlay(
        size = DsUpcomingOverlay.Size.Ormu,
        modifier = Modifier.withAspectRatio(1.7777778f),
        testTag = "",
        primaryText = "primaryText",
        secondaryText = "secondaryText"
    )
}
