/*
 * Shows one clickable icon whose glyph, size and placement come from a style chosen by screen
 * width, while its tint and opacity come from the poster block for the given availability state.
 * The block is queried twice per composition, once for style data and once for opacity, and both
 * results feed the same Image. The Box only carries the caller's modifier and test tag, and the
 * click handler and fading sit on the image itself.
 */
package ru.valvonex.uikit.compose.ds

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import ru.valvonex.dskt.AvailabilityState
import ru.valvonex.dskt.generated.group.DsBroadPosterBlock
import ru.valvonex.dskt.generated.organism.DsContextButton
import ru.valvonex.uikit.compose.combinedClickable
import ru.valvonex.uikit.compose.gravityToAlignment
import ru.valvonex.uikit.compose.rememberSoleaPainter
import ru.valvonex.uikit.compose.screenWidthDp
import ru.valvonex.uikit.utils.SoleaItem

/**
 * onClick defaults to a no-op and may be null; a null one is handed to combinedClickable as a no-op.
 */
@Composable
fun DsKitContextButton(
    state: AvailabilityState,
    contentDescription: String?,
    dsBroadPosterBlock: DsBroadPosterBlock.Narrow,
    testTag: String,
    modifier: Modifier = Modifier,
    screenWidth: Dp = screenWidthDp(),
    onClick: (() -> Unit)? = {},
){
 // 600 dp and wider selects the wide style; anything narrower gets narrow.
 val item = if(screenWidth >= 600.dp) DsContextButton.wide 
 else DsContextButton.narrow
 // The cast assumes the block returns a BaseStyle for every state; any other Style subtype throws
 // ClassCastException during composition.
 val styles = dsBroadPosterBlock.contextButtonStyleDataByState(state) as DsContextButton.Style.BaseStyle
 val opacity = dsBroadPosterBlock.contextButtonOpacityByState(state)
 Box(
  contentAlignment = Alignment.TopStart,
  modifier = modifier
    .testTag(testTag)
 ){ 
  // Alpha is applied after combinedClickable, so it only fades the drawing; the icon still takes
  // clicks even when opacity is 0.
  Image(
   painter = SoleaItem(item.icon,styles.iconColorKey).rememberSoleaPainter(1f),
   contentDescription = contentDescription,
   modifier = Modifier.height(item.iconHeight).width(item.iconWidth).align(alignment = gravityToAlignment(item.iconGravityX, item.iconGravityY)).combinedClickable(onClick = onClick ?: {}).alpha(opacity)
  ) 
 } 
}
@Preview("context_button") 
@Composable internal fun DsKitContextButtonPreview(
    
){
    // The preview feeds the Upcoming state to a default Narrow block, showing that state's tint
    // and opacity.
    DsKitContextButton(screenWidth = screenWidthDp(),state = AvailabilityState.Upcoming,dsBroadPosterBlock = DsBroadPosterBlock.Narrow(),contentDescription = null,testTag = "",modifier = Modifier.fillMaxSize())
}
