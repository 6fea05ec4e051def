/*
 * Draws a full-size overlay with a caption strip pinned to its bottom edge, where the strip can
 * hold an icon and a caption text. One set of generated design tokens, chosen by screen width,
 * supplies every size, padding, color and typography value used by the children. The icon appears
 * only once its painter has left the initial load state. The caption appears only when it is
 * enabled and non-empty.
 */
package ru.valvonex.uikit.compose.ds

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.valvonex.dskt.generated.organism.DsCurrentContentOverlay
import ru.valvonex.uikit.compose.LoadState
import ru.valvonex.uikit.compose.rememberSoleaPainter
import ru.valvonex.uikit.compose.screenWidthDp
import ru.valvonex.uikit.compose.withAspectRatio
import ru.valvonex.uikit.compose.withBackground
import ru.valvonex.uikit.utils.SoleaItem

/**
 * Callers can pass screenWidth to force a token variant instead of reading the current screen
 * width.
 */
@Composable
fun DsKitCurrentContentOverlay(
    testTag: String,
    modifier: Modifier = Modifier,
    hasIcon: Boolean = false,
    hasCaption: Boolean = false,
    caption: String? = null,
    screenWidth: Dp = ru.valvonex.uikit.compose.screenWidthDp(),
) {
    // Screens from 600dp wide use the wide variant of the design tokens
    val narrow: DsCurrentContentOverlay.Narrow =
        if (screenWidth >= 600.dp) DsCurrentContentOverlay.wide else DsCurrentContentOverlay.narrow

    // Arrangement.Bottom is what pins the strip to the bottom edge. The caller's modifier comes
    // first in the chain, so its constraints apply before fillMaxSize.
    Column(
        verticalArrangement = Arrangement.Bottom,
        horizontalAlignment = Alignment.Start,
        modifier = modifier
            .fillMaxSize()
            .background(narrow.fillColor, RectangleShape)
            .testTag(testTag),
    ) {
        // The strip has a fixed height from the tokens. Padding comes after the background, so the
        // fill spans the whole strip while the icon and caption are inset.
        Row(
            modifier = Modifier
                .height(narrow.captionBlockHeight)
                .fillMaxWidth()
                .withBackground(narrow.captionBlockFillColor, narrow.captionBlockFillGradient)
                .padding(
                    start = narrow.captionBlockPadLeft,
                    top = narrow.captionBlockPadTop,
                    end = narrow.captionBlockPadRight,
                    bottom = narrow.captionBlockPadBottom
                ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            if (hasIcon) {
                // The aspect ratio passed here is height divided by width, so a 24dp by 24dp icon
                // gives 1.
                val painter = rememberSoleaPainter(
                    SoleaItem(narrow.iconData, narrow.iconColorKey),
                    narrow.iconHeight / narrow.iconWidth,
                )

                // While the painter is in the Initial state, nothing is composed in the icon slot,
                // so the caption starts right at the row's start padding.
                if (painter.loadState != LoadState.Initial) {
                    Image(
                        painter = painter,
                        contentDescription = null,
                        modifier = Modifier
                            .padding(
                                top = narrow.iconOffsetTop,
                                end = narrow.iconOffsetRight
                            )
                            .height(narrow.iconHeight)
                            .width(narrow.iconWidth)
                    )
                }
            }

            // A null or empty caption shows nothing even when hasCaption is true.
            if (hasCaption && caption != null && caption.isNotEmpty()) {
                DsKitTextView(
                    text = caption,
                    typoToken = narrow.captionTypo,
                    color = narrow.captionColor,
                    contentDescription = "",
                    maxLines = narrow.captionLineCount,
                    modifier = Modifier
                        .padding(top = narrow.captionOffsetTop)
                        .height(narrow.captionHeight),
                )
            }
        }
    }
}

@Preview
@Composable
fun DsKitCurrentContentOverlayPreview() {
    // The preview uses the device screen width, so the token variant it shows depends on the
    // preview configuration.
    DsKitCurrentContentOverlay(
        testTag = "",
        modifier = Modifier
            .withAspectRatio(16F / 9F)
            .height(100.dp)
            .background(Color.Cyan, RectangleShape),
        hasIcon = true,
        hasCaption = true,
        caption = "caption",
    )
}
