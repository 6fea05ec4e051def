/*
 * Draws a full-size overlay filled with a gradient and, only when a caption is given, one text
 * block laid out from a style chosen by screen width. That style is picked once per call, and
 * every gradient, typography, color, size and offset used below is read from it. The preview draws
 * the overlay over a cyan 16:9 box so the gradient can be seen.
 */
package ru.valvonex.uikit.compose.ds

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import ru.valvonex.dskt.generated.organism.DsCompletedOverlay
import ru.valvonex.uikit.compose.gravityToAlignment
import ru.valvonex.uikit.compose.screenWidthDp
import ru.valvonex.uikit.compose.withAspectRatio
import ru.valvonex.uikit.compose.withGradient

@Composable
fun DsKitCompletedOverlay(
    testTag: String,
    modifier: Modifier = Modifier,
    caption: String? = null,
    screenWidth: Dp = screenWidthDp(),
){
 // Widths of 600 dp and up take the wide style; for example, 599 dp falls back to narrow.
 val item = if(screenWidth >= 600.dp) DsCompletedOverlay.wide 
 else DsCompletedOverlay.narrow
 Box(
  contentAlignment = Alignment.TopStart,
  modifier = modifier.fillMaxSize()
   .withGradient(item.fillGradient)
    .testTag(testTag)
 ){ 
   // Both null and "" skip the text entirely, leaving only the gradient.
   if(!caption.isNullOrEmpty()){ 
      // The vertical offset pads both top and bottom of the caption, and its horizontal placement
      // is fixed to start while the vertical one follows the style's gravity.
      DsKitTextView(
       text = caption,
       typo = item.captionTypo,
       color = item.captionColor,
       testTag = "",
       maxLines = item.captionLineCount,
       modifier = Modifier.padding(start = item.captionOffsetLeft, top = item.captionOffsetY, end = item.captionOffsetRight, bottom = item.captionOffsetY).height(item.captionHeight).align(alignment = gravityToAlignment("start", item.captionGravityY))
      ) 
   } 
 } 
}
@Preview("completed_overlay") 
@Composable internal fun DsKitCompletedOverlayPreview(){
    DsKitCompletedOverlay(modifier = Modifier.withAspectRatio(16f / 9f).height(100.dp).background(Color.Cyan),testTag = "",caption = "caption")
}
