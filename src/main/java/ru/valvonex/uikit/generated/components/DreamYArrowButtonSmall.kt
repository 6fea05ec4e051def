/*
 * Draws a small arrow button: a clickable Box with a minimum height that holds an optional icon
 * and an optional rounded, filled background box carrying its own icon. Each of these two parts
 * appears only when VarYArrowButtonSmall reports it exists for the given variant. The direction
 * chooses the icon resources, the icons' vertical gravity and the background's corner radii. One
 * touch-and-focus state drives the click handling and both icons' animated opacity. Four private
 * composables call the button with each pairing of up or down and the silverlight or stormcaller
 * variant.
 */
package ru.valvonex.uikit.generated.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.graphicsLayer

import ru.valvonex.uikit.compose.DpadFocusRequester
import ru.valvonex.uikit.compose.animateTouchFocusFloat
import ru.valvonex.uikit.compose.combinedClickable
import ru.valvonex.uikit.compose.gravityToAlignment
import ru.valvonex.uikit.compose.modifier.reversablePadding
import ru.valvonex.uikit.compose.rememberFocusRequesterLambda
import ru.valvonex.uikit.compose.rememberSoleaPainter
import ru.valvonex.uikit.compose.rememberTouchAndFocusState
import ru.valvonex.uikit.utils.SoleaItem

@Composable
public fun DreamYArrowButtonSmall(
  direction: VarYArrowButtonSmall.Direction,
  variant: VarYArrowButtonSmall.Variant,
  testTag: String,
  modifier: Modifier = Modifier,
  focusRequesterProvider: () -> DpadFocusRequester = rememberFocusRequesterLambda(null, false),
  onClick: () -> Unit = {},
) {
  // Built from the same provider that supplies the focus requester below, so the clickable and
  // both opacity animations share this one state.
  val touchFocusState = rememberTouchAndFocusState(focusRequesterProvider)
  // Sets the test tag on whatever requester the provider returns, and does so again on every
  // recomposition.
  val focusRequester = focusRequesterProvider().apply {
    aTestTag = testTag
  }
  // Shadows the modifier parameter. The caller's modifiers come first in the chain, followed by
  // the minimum height and the click and focus handling.
  val modifier = modifier
    .heightIn(VarYArrowButtonSmall.ROOT.heightMin)
    .combinedClickable(
      aOnClick = onClick,
      aFocusRequester = focusRequester,
      aTouchAndFocusState = touchFocusState,
    )
  Box(
    modifier = modifier,
    contentAlignment = Alignment.TopStart,
  ) {
    // Called before the exists check, so this animation is set up even for variants that draw no
    // icon.
    val opacity_icon = touchFocusState.animateTouchFocusFloat(
      aProp = "opacity",
      aASC = { 0.0f },
      aDME = { VarYArrowButtonSmall.icon.opacity(it) },
    )
    if (VarYArrowButtonSmall.icon.exists(variant)) {
      val iconPainter = rememberSoleaPainter(
        item = SoleaItem(
          id = VarYArrowButtonSmall.icon.iconRef(direction),
          colorset = VarYArrowButtonSmall.icon.colorset,
        ),
      )
      val iconOffsetY = VarYArrowButtonSmall.icon.offsetY
      // Keyed on the animated state object, not its value. The block reads value when the layer
      // draws, so each animation frame updates alpha without rebuilding the modifier chain.
      val graphicsLayerBlock_icon = remember<GraphicsLayerScope.() -> Unit>(opacity_icon) {
        {
          alpha = opacity_icon.value
        }
      }
      // The same offset is passed for top and bottom with aRTL false, and this comes before the
      // fixed height and width in the chain.
      val modifier_icon = Modifier
        .reversablePadding(
          aRTL = false,
          top = iconOffsetY,
          bottom = iconOffsetY,
        )
        .height(VarYArrowButtonSmall.icon.height)
        .width(VarYArrowButtonSmall.icon.width)
      // The horizontal gravity is fixed, while the vertical gravity depends on direction. An up
      // arrow and a down arrow can therefore sit at different edges of the parent Box.
      Image(
        painter = iconPainter,
        contentDescription = "content description: YArrowButtonSmall-icon",
        modifier = modifier_icon
          .graphicsLayer(graphicsLayerBlock_icon)
          .align(gravityToAlignment(VarYArrowButtonSmall.icon.gravityX, VarYArrowButtonSmall.icon.gravityY(direction))),
      )
    }
    // Box stacks its children in order, so when both parts exist this background box is drawn over
    // the icon above.
    if (VarYArrowButtonSmall.bg.exists(variant)) {
      val modifier_bg = Modifier
        .height(VarYArrowButtonSmall.bg.height)
        .width(VarYArrowButtonSmall.bg.width)
      // Each corner radius is looked up per direction, which lets the up and down buttons round
      // different sides.
      val shape_bg = RoundedCornerShape(
        topStart = VarYArrowButtonSmall.bg.roundingTopLeft(direction),
        topEnd = VarYArrowButtonSmall.bg.roundingTopRight(direction),
        bottomEnd = VarYArrowButtonSmall.bg.roundingBottomRight(direction),
        bottomStart = VarYArrowButtonSmall.bg.roundingBottomLeft(direction),
      )
      // Passing the shape to background clips the fill to the rounded corners. The box keeps the
      // fixed size set just above.
      val modifier_bg_bg = modifier_bg
        .background(VarYArrowButtonSmall.bg.fillColor, shape_bg)
      Box(
        modifier = modifier_bg_bg,
        contentAlignment = Alignment.TopStart,
      ) {
        // Unlike the outer icon, this icon has no exists check of its own. It is drawn whenever
        // the background exists.
        val opacity_bgIcon = touchFocusState.animateTouchFocusFloat(
          aProp = "opacity",
          aASC = { 0.0f },
          aDME = { VarYArrowButtonSmall.bgIcon.opacity(it) },
        )
        val bgIconPainter = rememberSoleaPainter(
          item = SoleaItem(
            id = VarYArrowButtonSmall.bgIcon.iconRef(direction),
            colorset = VarYArrowButtonSmall.bgIcon.colorset,
          ),
        )
        val bgIconOffsetY = VarYArrowButtonSmall.bgIcon.offsetY
        // Follows the same pattern as the outer icon: alpha is read from the animated state when
        // the layer draws.
        val graphicsLayerBlock_bgIcon = remember<GraphicsLayerScope.() -> Unit>(opacity_bgIcon) {
          {
            alpha = opacity_bgIcon.value
          }
        }
        val modifier_bgIcon = Modifier
          .reversablePadding(
            aRTL = false,
            top = bgIconOffsetY,
            bottom = bgIconOffsetY,
          )
          .height(VarYArrowButtonSmall.bgIcon.height)
          .width(VarYArrowButtonSmall.bgIcon.width)
        Image(
          painter = bgIconPainter,
          contentDescription = "content description: YArrowButtonSmall-bgIcon",
          modifier = modifier_bgIcon
            .graphicsLayer(graphicsLayerBlock_bgIcon)
            .align(gravityToAlignment(VarYArrowButtonSmall.bgIcon.gravityX, VarYArrowButtonSmall.bgIcon.gravityY(direction))),
        )
      }
    }
  }
}

/**
 * This and the three composables below pass only the required arguments, so each one uses the
 * default focus requester provider and an empty click action.
 */
@Composable
private fun DreamYArrowButtonSmallPreview0() {
  DreamYArrowButtonSmall(
    direction = VarYArrowButtonSmall.Direction.up,
    variant = VarYArrowButtonSmall.Variant.silverlight,
    testTag = "testTag",
  )
}

@Composable
private fun DreamYArrowButtonSmallPreview1() {
  DreamYArrowButtonSmall(
    direction = VarYArrowButtonSmall.Direction.down,
    variant = VarYArrowButtonSmall.Variant.silverlight,
    testTag = "testTag",
  )
}

@Composable
private fun DreamYArrowButtonSmallPreview2() {
  DreamYArrowButtonSmall(
    direction = VarYArrowButtonSmall.Direction.up,
    variant = VarYArrowButtonSmall.Variant.stormcaller,
    testTag = "testTag",
  )
}

@Composable
private fun DreamYArrowButtonSmallPreview3() {
  DreamYArrowButtonSmall(
    direction = VarYArrowButtonSmall.Direction.down,
    variant = VarYArrowButtonSmall.Variant.stormcaller,
    testTag = "testTag",
  )
}
