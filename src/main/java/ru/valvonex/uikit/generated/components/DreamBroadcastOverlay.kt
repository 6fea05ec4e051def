/*
 * Builds a broadcast overlay from up to three optional layers: an image, a title text and an extra
 * text. Each layer appears only when its boolean flag is set. Its sizes, offsets, typography,
 * colours and line counts all come from the `VarBroadcastOverlay` style object. Composition order
 * sets the stacking order inside one `Box`.
 */
package ru.valvonex.uikit.generated.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import ru.valvonex.uikit.compose.gravityToAlignment
import ru.valvonex.uikit.compose.rememberImageFetcherPainter
import ru.valvonex.uikit.compose.ds.DsKitTextView
import ru.valvonex.uikit.compose.modifier.reversablePadding

@Composable
public fun DreamBroadcastOverlay(hasImage: Boolean, imageUrl: String?, hasTitle: Boolean, titleStr: String?, hasExtra: Boolean, extraStr: String?, testTag: String, modifier: Modifier = Modifier) {
    // Children of a `Box` are stacked rather than laid out in a row or column, so later children
    // draw over earlier ones. Any child without its own `align` lands at the top-start corner.
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {
        // Presence is decided only by the flag, so `hasImage = true` with a null `imageUrl` still
        // composes the `Image` with whatever the painter yields.
        if (hasImage) {
            // Padding is symmetric: `offsetX` is used for both horizontal sides and `offsetY` for
            // both vertical sides. This is the only child whose position comes from
            // `gravityX`/`gravityY` instead of the box default.
            Image(
                painter = rememberImageFetcherPainter(imageUrl, 1.0f),
                contentDescription = "content description: BroadcastOverlay-image",
                Modifier
                    .reversablePadding(false, VarBroadcastOverlay.image.offsetX, VarBroadcastOverlay.image.offsetY, VarBroadcastOverlay.image.offsetX, VarBroadcastOverlay.image.offsetY)
                    .height(height = VarBroadcastOverlay.image.height)
                    .width(width = VarBroadcastOverlay.image.width)
                    .align(gravityToAlignment(VarBroadcastOverlay.image.gravityX, VarBroadcastOverlay.image.gravityY))
            )
        }
        if (hasTitle) {
            // The text's test tag is suffixed, so `testTag = "testTag"` gives
            // `"testTag-TitleText"`. The image gets no test tag.
            DsKitTextView(
                text = titleStr,
                typo = VarBroadcastOverlay.title.typo,
                textColor = VarBroadcastOverlay.title.textColor,
                textLines = VarBroadcastOverlay.title.lineCount,
                testTag = "$testTag-TitleText",
                modifier = Modifier
                    .reversablePadding(false, VarBroadcastOverlay.title.offsetLeft, VarBroadcastOverlay.title.offsetY, VarBroadcastOverlay.title.offsetRight, VarBroadcastOverlay.title.offsetY)
            )
        }
        if (hasExtra) {
            // Drawn after the title with the same top-start default, so the two texts overlap
            // unless their style offsets separate them.
            DsKitTextView(
                text = extraStr,
                typo = VarBroadcastOverlay.extra.typo,
                textColor = VarBroadcastOverlay.extra.textColor,
                textLines = VarBroadcastOverlay.extra.lineCount,
                testTag = "$testTag-ExtraText",
                modifier = Modifier
                    .reversablePadding(false, VarBroadcastOverlay.extra.offsetLeft, VarBroadcastOverlay.extra.offsetY, VarBroadcastOverlay.extra.offsetRight, VarBroadcastOverlay.extra.offsetY)
            )
        }
    }
}

@Composable
public fun DreamBroadcastOverlayPreview0() {
    // All flags are false, so this renders an empty `Box`. The URL and strings are never read.
    DreamBroadcastOverlay(hasImage = false, imageUrl = "https://www.media.example/pages/nebula/thumbs/girl.png", hasTitle = false, titleStr = "Title text", hasExtra = false, extraStr = "extra text", testTag = "testTag")
}

@Composable
public fun DreamBroadcastOverlayPreview1() {
    // Only `hasImage` is true, so this shows just the image layer.
    DreamBroadcastOverlay(hasImage = true, imageUrl = "https://www.media.example/pages/nebula/thumbs/girl.png", hasTitle = false, titleStr = "Title text", hasExtra = false, extraStr = "extra text", testTag = "testTag")
}
