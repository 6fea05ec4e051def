/*
 * Shows a single caption at the top-start of a Box. Its font, colour, padding and maximum line
 * count all come from VarCompletedOverlay.caption. A preview renders it with sample text.
 */
package ru.valvonex.uikit.generated.components

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import ru.valvonex.uikit.compose.ds.DsKitTextView
import ru.valvonex.uikit.compose.modifier.reversablePadding

@Composable
fun DreamCompletedOverlay(
    captionStr: String,
    testTag: String,
    modifier: Modifier = Modifier,
) {
    Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
        // The child's tag is built from the caller's tag, so "testTag" becomes
        // "testTag-CaptionText". offsetY is passed as both the second and the fourth padding
        // value, between the left and right offsets.
        DsKitTextView(
          typo = VarCompletedOverlay.caption.typo,
          textColor = VarCompletedOverlay.caption.textColor,
          testTag = "${testTag}-CaptionText",
          modifier = Modifier.reversablePadding(false, VarCompletedOverlay.caption.offsetLeft, VarCompletedOverlay.caption.offsetY, VarCompletedOverlay.caption.offsetRight, VarCompletedOverlay.caption.offsetY),
          text = captionStr,
          maxLines = VarCompletedOverlay.caption.lineCount,
        )
      }
}

@Preview
@Composable
private fun DreamCompletedOverlayPreview0() {
    DreamCompletedOverlay(captionStr = "View complete", testTag = "testTag")
}
