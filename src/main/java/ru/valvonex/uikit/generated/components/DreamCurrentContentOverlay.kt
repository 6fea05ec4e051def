/*
 * Draws a content overlay as an outer row with a filled background that holds one inner caption
 * block of fixed height and full width, which has its own fill. Inside that block a caption text
 * and an icon are each added or left out on their own, through hasCaption and hasIcon. When both
 * are shown they sit left to right. Sizes, paddings, colors, typography and the icon reference all
 * come from VarCurrentContentOverlay. The caller supplies only the text, the two flags, the test
 * tag and the outer modifier.
 */
package ru.valvonex.uikit.generated.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import ru.valvonex.uikit.compose.rememberSoleaPainter
import ru.valvonex.uikit.compose.ds.DsKitTextView
import ru.valvonex.uikit.compose.modifier.reversablePadding
import ru.valvonex.uikit.utils.SoleaItem

@Composable
fun DreamCurrentContentOverlay(
    hasCaption: Boolean,
    captionStr: String,
    hasIcon: Boolean,
    testTag: String,
    modifier: Modifier = Modifier,
) {
    // The generated layout is never mirrored
    val isRtl: Boolean = remember { false }
    Row(
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Start,
        modifier = modifier.drawBehind {
            // drawBehind paints this fill under the row's children, within the bounds that the
            // caller's modifier gives the row.
            drawRoundRect(color = VarCurrentContentOverlay.ROOT.fillColor)
        },
    ) {
        // The children of the inner row take their padding direction from this flag. The inner row
        // itself uses isRtl. Both are fixed at false.
        val isRtl2: Boolean = remember { false }
        // drawBehind comes last in the chain, so the fill is drawn inside the bounds set by the
        // padding, height and width modifiers before it.
        Row(
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Start,
            modifier = Modifier.reversablePadding(
                top = VarCurrentContentOverlay.captionBlock.offsetY,
                bottom = VarCurrentContentOverlay.captionBlock.offsetY,
                isRtl = isRtl,
            ).height(VarCurrentContentOverlay.captionBlock.height).fillMaxWidth().drawBehind {
                drawRoundRect(color = VarCurrentContentOverlay.captionBlock.fillColor)
            },
        ) {
            // One variable is reused for both flags, so each child's check reads its own flag and
            // nothing else.
            var condition: Boolean
            condition = hasCaption
            if (condition) {
                // The tag is built from the caller's tag, so "testTag" becomes
                // "testTag-CaptionText". Line count is capped by caption.lineCount.
                DsKitTextView(
                    typo = VarCurrentContentOverlay.caption.typo,
                    color = VarCurrentContentOverlay.caption.textColor,
                    testTag = testTag + "-CaptionText",
                    text = captionStr,
                    maxLines = VarCurrentContentOverlay.caption.lineCount,
                    modifier = Modifier.reversablePadding(
                        left = VarCurrentContentOverlay.captionBlock.padLeft,
                        right = VarCurrentContentOverlay.captionBlock.padRight,
                        top = VarCurrentContentOverlay.caption.offsetTop,
                        bottom = VarCurrentContentOverlay.captionBlock.padBottom,
                        isRtl = isRtl2,
                    ),
                )
            }
            condition = hasIcon
            if (condition) {
                // The icon uses the caption block's left and bottom padding, with its own right
                // and top offsets. It is drawn fully opaque, and its content description is fixed
                // rather than built from testTag.
                Image(
                    painter = rememberSoleaPainter(item = SoleaItem(ref = VarCurrentContentOverlay.icon.iconRef, colorset = VarCurrentContentOverlay.icon.colorset), alpha = 1f),
                    contentDescription = "content description: CurrentContentOverlay-icon",
                    modifier = Modifier.reversablePadding(
                        left = VarCurrentContentOverlay.captionBlock.padLeft,
                        right = VarCurrentContentOverlay.icon.offsetRight,
                        top = VarCurrentContentOverlay.icon.offsetTop,
                        bottom = VarCurrentContentOverlay.captionBlock.padBottom,
                        isRtl = isRtl2,
                    ).height(VarCurrentContentOverlay.icon.height).width(VarCurrentContentOverlay.icon.width),
                )
            }
        }
    }
}
