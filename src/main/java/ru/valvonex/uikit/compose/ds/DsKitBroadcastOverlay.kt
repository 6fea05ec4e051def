/*
 * Renders an overlay that fills its parent, with an optional remote image placed by gravity and an
 * optional title and extra text stacked in a column at the bottom center. All sizes, offsets,
 * typography and colours come from one of two DsBroadcastOverlay token sets, chosen by screen
 * width. Each element appears only when its flag is true and its string is non-null and non-empty.
 */
package ru.valvonex.uikit.compose.ds

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.valvonex.dskt.generated.organism.DsBroadcastOverlay
import ru.valvonex.uikit.compose.LoadState
import ru.valvonex.uikit.compose.gravityToAlignment
import ru.valvonex.uikit.compose.gravityToTextAlign
import ru.valvonex.uikit.compose.rememberImageFetcherPainter
import ru.valvonex.uikit.compose.screenWidthDp

@Composable
fun DsKitBroadcastOverlay(
    testTag: String, modifier: Modifier = Modifier,
    hasImage: Boolean = false,
    imageUrl: String? = null,
    hasTitle: Boolean = false,
    title: String? = null,
    hasExtra: Boolean = false,
    extra: String? = null,
    screenWidth: Dp = screenWidthDp(),
) {
    // Screens of 600dp and wider use the wide overlay layout
    val narrow = if (screenWidth >= 600.dp) DsBroadcastOverlay.wide else DsBroadcastOverlay.narrow
    Box(modifier = modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
        // A null or empty URL skips the image even when hasImage is true.
        if (hasImage && !imageUrl.isNullOrEmpty()) {
            // The aspect ratio is the token width divided by the token height as a Float, so 320dp
            // by 180dp gives about 1.78.
            val painter = rememberImageFetcherPainter(imageUrl, narrow.imageWidth / narrow.imageHeight)
            // Nothing is drawn while the painter is still in its Initial load state; any other
            // state shows the Image.
            if (painter.loadState != LoadState.Initial) {
                Image(
                    painter = painter,
                    contentDescription = null,
                    modifier = Modifier.padding(horizontal = narrow.imageOffsetX, vertical = narrow.imageOffsetY)
                        .height(narrow.imageHeight).width(narrow.imageWidth)
                        .align(gravityToAlignment(narrow.imageGravityX, narrow.imageGravityY))
                )
            }
        }
        // The Box draws its children in order, so the texts sit on top of the image where they
        // overlap.
        Column(
            modifier = Modifier.wrapContentSize().align(Alignment.BottomCenter),
            verticalArrangement = Arrangement.Bottom,
            horizontalAlignment = Alignment.Start
        ) {
            if (hasTitle && !title.isNullOrEmpty()) {
                // The title uses titleOffsetY for both its top and bottom padding.
                DsKitTextView(narrow.titleTypo, narrow.titleTextColor, "",
                    modifier = Modifier.align(Alignment.CenterHorizontally).padding(start = narrow.titleOffsetLeft, end = narrow.titleOffsetRight, top = narrow.titleOffsetY, bottom = narrow.titleOffsetY),
                    text = title, lineCount = narrow.titleLineCount, textAlign = gravityToTextAlign(narrow.titleGravityY))
            }
            if (hasExtra && !extra.isNullOrEmpty()) {
                // The extra text has no top padding, so its gap from the title comes only from the
                // title's bottom offset.
                DsKitTextView(narrow.extraTypo, narrow.extraTextColor, "",
                    modifier = Modifier.align(Alignment.CenterHorizontally).padding(start = narrow.extraOffsetLeft, end = narrow.extraOffsetRight, bottom = narrow.extraOffsetY),
                text = extra, lineCount = narrow.extraLineCount, textAlign = gravityToTextAlign(narrow.extraTextGravityX))
            }
        }
    }
}
