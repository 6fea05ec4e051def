/*
 * Renders a row of a left picture, a centered text block and a right picture. Vertical offsets and
 * text styling come from sizeIn, while picture heights, opacities, side offsets and text color
 * come from a layout variant chosen by screen width. Both pictures load through
 * rememberSoleaPainter, whose callbacks set two visibility flags. The row stays fully transparent
 * until both flags are true.
 */
package ru.valvonex.uikit.compose.ds

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.snap
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeightIn
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.valvonex.dskt.generated.organism.DsThreeReasons
import ru.valvonex.uikit.compose.rememberSoleaPainter
import ru.valvonex.uikit.compose.screenWidthDp
import ru.valvonex.uikit.utils.SoleaItem

@Composable
fun DsKitThreeReasons(
  sizeIn: DsThreeReasons.Size.BaseSize,
  text: String,
  testTag: String,
  modifier: Modifier = Modifier,
  screenWidth: Dp = screenWidthDp(),
) {
  // The variant switches at 600dp: a screenWidth of 600dp picks wide, and 599dp picks narrow,
  // despite the variable's name.
  val narrow = if (screenWidth >= 600.dp) DsThreeReasons.wide else DsThreeReasons.narrow
  // The flags are remembered so they survive recomposition, and the painter callbacks write them
  // to trigger a redraw.
  val isLeftIconVisible = remember { mutableStateOf(false) }
  val isRightIconVisible = remember { mutableStateOf(false) }

  val leftIconPainter = rememberSoleaPainter(
    SoleaItem(narrow.pictureLeftData, narrow.pictureLeftColorKey),
    narrow.pictureLeftAspectRatio,
    callback = { isLeftIconVisible.value = it },
  )
  val rightIconPainter = rememberSoleaPainter(
    SoleaItem(narrow.pictureRightData, narrow.pictureRightColorKey),
    narrow.pictureRightAspectRatio,
    callback = { isRightIconVisible.value = it },
  )

  // If either callback never reports true, the whole row, text included, stays invisible.
  val isLoadedBoth = isLeftIconVisible.value && isRightIconVisible.value

  // With snap the alpha jumps straight from 0 to 1 with no intermediate frames, so the row appears
  // all at once.
  val alpha = animateFloatAsState(
    targetValue = if (isLoadedBoth) 1f else 0f,
    animationSpec = snap(),
  )

  Row(
    modifier = modifier
      .alpha(alpha.value)
      .height(sizeIn.height)
      .testTag(testTag),
    horizontalArrangement = Arrangement.Start,
    verticalAlignment = Alignment.Top,
  ) {
    Image(
      painter = leftIconPainter,
      contentDescription = null,
      modifier = Modifier.padding(top = sizeIn.pictureLeftOffsetTop).height(narrow.pictureLeftHeight).alpha(narrow.pictureLeftOpacity),
    )

    // weight(1f) gives the text box all the width left after both pictures and the side paddings.
    Box(
      modifier = Modifier
        .weight(1f)
        .padding(start = narrow.contentBlockOffsetLeft, top = sizeIn.contentBlockOffsetTop, end = narrow.contentBlockOffsetRight)
        .height(sizeIn.contentBlockHeight),
      contentAlignment = Alignment.Center,
    ) {
      // requiredHeightIn caps the text at contentHeightMax, alongside the line-count limit.
      DsKitTextView(
        typo = sizeIn.contentTypo,
        color = narrow.contentTextColor,
        testTag = "ReasonText",
        modifier = Modifier.wrapContentWidth().requiredHeightIn(max = sizeIn.contentHeightMax),
        text = text,
        lineCountMax = sizeIn.contentLineCountMax,
        textAlign = TextAlign.Center,
      )
    }
    Image(
      painter = rightIconPainter,
      contentDescription = null,
      modifier = Modifier.padding(top = sizeIn.pictureRightOffsetTop).height(narrow.pictureRightHeight).alpha(narrow.pictureRightOpacity),
    )
  }
}

/**
 * The preview fixes the width at 100dp, but the variant still follows the device's real screen
 * width.
 */
@Composable
internal fun DsKitThreeReasonsPreview() {
  DsKitThreeReasons(
    sizeIn = DsThreeReasons.Size.Watcher,
    text = "ThreeReasons",
    testTag = "",
    modifier = Modifier.width(width = 100.dp),
  )
}
