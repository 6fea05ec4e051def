/*
 * Renders a tappable, focusable bar tile and a preview grid of tile variants. DsKitBarTile chooses
 * narrow or wide metrics from the screen width and builds one touch/focus state. It passes that
 * state to the animated fill color, the click animation and every style lookup for the bulb, icon,
 * caption and extra text. Icon draws a SoleaItem with a remembered painter, and DebugText overlays
 * the style and size names on a preview tile. The preview walks the provider's containers and lays
 * out each container's items in one horizontal row.
 */
package ru.valvonex.uikit.compose.ds.bartile

import android.util.Log
import androidx.compose.foundation.Image
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import ru.valvonex.dskt.TouchState
import ru.valvonex.dskt.generated.organism.DsBarTile
import ru.valvonex.dskt.generated.organism.DsBulb
import ru.valvonex.dskt.generated.solea.SoleaColors
import ru.valvonex.uikit.compose.ClickAnimation
import ru.valvonex.uikit.compose.ComposeViewProperties
import ru.valvonex.uikit.compose.DpadFocusRequester
import ru.valvonex.uikit.compose.animateTouchFocusColor
import ru.valvonex.uikit.compose.combinedClickable
import ru.valvonex.uikit.compose.gravityToAlignment
import ru.valvonex.uikit.compose.gravityXToAlignment
import ru.valvonex.uikit.compose.gravityYToAlignment
import ru.valvonex.uikit.compose.rememberFocusRequesterLambda
import ru.valvonex.uikit.compose.rememberSoleaPainter
import ru.valvonex.uikit.compose.rememberTouchAndFocusState
import ru.valvonex.uikit.compose.screenWidthDp
import ru.valvonex.uikit.compose.withGradient
import ru.valvonex.uikit.compose.ds.DsKitBarTilePreviewProvider
import ru.valvonex.uikit.compose.ds.DsKitBulb
import ru.valvonex.uikit.compose.ds.DsKitTextView
import ru.valvonex.uikit.utils.SoleaItem

/**
 * Stacks the two labels top-left in white, so they stay readable over the dark preview background.
 */
@Composable
fun DebugText(style: String, size: String, modifier: Modifier = Modifier) {
  Column(
    modifier = modifier,
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start,
  ) {
    Text(text = style, color = Color.White)
    Text(text = size, color = Color.White)
  }
}

@Composable
fun DsKitBarTile(
  params: DsKitBarTileParams,
  size: DsBarTile.Size.BaseSize,
  style: DsBarTile.Style.BaseStyle,
  aTestTag: String,
  modifier: Modifier = Modifier,
  onClick: () -> Unit = {},
  onLongClick: ((ComposeViewProperties) -> Unit)? = null,
  provideFocusRequester: () -> DpadFocusRequester = rememberFocusRequesterLambda(),
) {
  // The test tag is set on the requester returned here, but rememberTouchAndFocusState below
  // receives the lambda itself rather than this value.
  val focusRequester = provideFocusRequester().also { it.aTestTag = aTestTag }

  // Widths under 600 dp select narrow metrics, so a 411 dp phone gets DsBarTile.narrow, while 600
  // dp and wider get DsBarTile.wide.
  val isCompact = screenWidthDp() < 600.dp
  val tile = if (isCompact) DsBarTile.narrow else DsBarTile.wide

  val touchState = rememberTouchAndFocusState(provideFocusRequester)

  // Focused and Touched animate with the "in" duration and every other state with the "out"
  // duration. The color lambda ignores its argument and reads touchState.value, and it is rebuilt
  // only when params, style or touchState change.
  val fillColor = animateTouchFocusColor(
    touchState = touchState,
    transitionLabel = "fillColor",
    duration = { state ->
      when (state) {
        TouchState.Focused, TouchState.Touched -> tile.transitionDurationIn
        else -> tile.transitionDurationOut
      }
    },
    color = remember(params, style, touchState) {
      { _: TouchState -> style.fillColorByState(params.isEnabled, params.isSelected, touchState.value) }
    },
  )
  val contentGravity = gravityToAlignment(tile.contentGravityX, tile.contentGravityY)

  val isEnabled = params.isEnabled
  val isSelected = params.isSelected
  // Modifier order matters here. Height and click handling come first. The solid fill is drawn in
  // the rounded shape, and the gradient is clipped to the same corners. The disabled alpha comes
  // last, so it fades the whole tile including its children.
  Box(
    modifier = modifier
      .height(size.height)
      .combinedClickable(
        focusRequester = focusRequester,
        onClick = onClick,
        isEnabled = isEnabled,
        onLongClick = onLongClick,
        touchState = touchState,
        clickAnimation = ClickAnimation.scaleByTouchState(
          touchState = touchState,
          duration = { state ->
            when (state) {
              TouchState.Focused, TouchState.Touched -> tile.transitionDurationIn
              else -> tile.transitionDurationOut
            }
          },
          scaleByState = { state ->
            when (state) {
              // Every state maps to scale 1f, so the click animation leaves the tile's size
              // unchanged.
              TouchState.Touched -> 1f
              TouchState.Focused -> 1f
              else -> 1f
            }
          },
        )
      )
      .background(fillColor.value, RoundedCornerShape(tile.rounding))
      .then(
        Modifier
          .clip(RoundedCornerShape(tile.rounding))
          .withGradient(gradient = style.fillGradient)
      )
      .then(
        if (!isEnabled) Modifier.alpha(tile.disabledGlobalOpacity)
        else Modifier
      ),
    contentAlignment = contentGravity
  ) {
    // The bulb is aligned by its own gravity, independent of the content gravity. The x offset is
    // negated, so a positive bulbOffsetX moves it left, while a positive bulbOffsetY moves it
    // down.
    if (params.isBulbVisible) {
      DsKitBulb(
        testTag = "",
        modifier = Modifier
          .align(gravityToAlignment(tile.bulbGravityX, tile.bulbGravityY))
          .offset(x = -tile.bulbOffsetX, y = tile.bulbOffsetY),
        isShadowEnabled = tile.bulbIsShadowEnabled,
        size = tile.bulbSizeData,
        style = style.bulbStyleByState(isSelected, touchState.value) ?: DsBulb.Style.BaseStyle()
      )
    }

    // The content column spans the full width minus the size's left and right offsets, and it
    // aligns children horizontally by the tile's content gravity.
    Column(
      modifier = Modifier
        .fillMaxWidth()
        .padding(start = size.contentOffsetLeft, end = size.contentOffsetRight),
      verticalArrangement = Arrangement.Top,
      horizontalAlignment = gravityXToAlignment(tile.contentGravityX),
    ) {
      // The caption row is capped at captionRowHeight, so a tall icon or caption cannot push the
      // extra text down.
      Row(
        modifier = Modifier
          .heightIn(max = tile.captionRowHeight),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
      ) {
        // The icon appears only when hasIcon is true and iconName is non-null. If either is
        // missing, the caption starts at the row's left edge.
        if (params.hasIcon) {
          params.iconName?.let {
            // bypass is treated as no color key, so the default white applies
            val iconColor = style.iconColorKeyByState(isEnabled, isSelected, touchState.value)
              .takeIf { color -> color != SoleaColors.bypass }
            Icon(
              modifier = Modifier
                .padding(end = tile.iconOffsetRight)
                .width(tile.iconSize)
                .height(tile.iconSize)
                .align(gravityYToAlignment(tile.iconGravityY)),
              item = it.withColor(iconColor ?: SoleaColors.white)
            )
          }
        }

        // Caption color follows the enabled, selected and touch flags, and its height and line
        // count are capped by the tile metrics.
        DsKitTextView(
          modifier = Modifier
            .heightIn(max = tile.captionHeight)
            .align(gravityYToAlignment(tile.captionGravityY)),
          typo = tile.captionTypo,
          textColor = style.captionTextColorByState(
            isEnabled,
            isSelected,
            touchState.value
          ),
          aTestTag = "",
          text = params.captionText,
          lineCount = tile.captionLineCount,
        )
      }

      // The extra text is kept at least extraHeight tall even when short, and it sits
      // extraOffsetTop below the caption row.
      if (params.hasExtra) {
        DsKitTextView(
          modifier = Modifier
            .heightIn(min = tile.extraHeight)
            .padding(top = size.extraOffsetTop),
          typo = tile.extraTypo,
          textColor = style.extraTextColorByState(isEnabled, isSelected, touchState.value),
          aTestTag = "",
          text = params.extraText,
          lineCount = tile.extraLineCount,
        )
      }
    }
  }
}

/**
 * The image has no content description, so accessibility services read nothing for it.
 */
@Composable
fun Icon(item: SoleaItem, modifier: Modifier = Modifier) {
  Image(
    painter = rememberSoleaPainter(item, 1f),
    modifier = modifier,
    contentDescription = null,
  )
}

@Preview
@Composable
private fun DsKitBarTilePreview() {
  // The provider is remembered for the whole preview, and displayText = true turns on the
  // DebugText overlay for each tile.
  val provider = remember { DsKitBarTilePreviewProvider(displayText = true) }
  val spacing = 6.dp
  // Both scroll modifiers are set so the grid can be panned in both directions when it is larger
  // than the preview.
  Column(
    modifier = Modifier
      .verticalScroll(rememberScrollState())
      .horizontalScroll(rememberScrollState())
      .background(provider.backgroundColor)
      .padding(start = spacing, end = spacing, bottom = spacing),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start
  ) {
    provider.values.forEach { container ->
      Column(
        modifier = Modifier
          .padding(top = spacing)
          .border(BorderStroke(1.dp, Color(0x66FFFFFF))),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
      ) {
        Text(
          modifier = Modifier
            .align(Alignment.CenterHorizontally)
            .border(2.dp, color = Color.Red),
          text = container.comment,
          color = Color.White
        )
        Row(
          modifier = Modifier.padding(top = 2.dp),
          horizontalArrangement = Arrangement.Start,
          verticalAlignment = Alignment.Top
        ) {
          // Each element is cast to PreviewItem. An element of any other type throws
          // ClassCastException.
          container.items.array.forEachIndexed { index, any ->
            val data = any as PreviewItem
            // Each cell is 464 + 6 = 470 dp wide. The first cell has no start padding and keeps
            // 470 dp for the tile, while later cells lose 6 dp to the gap and keep 464 dp.
            Box(
              modifier = Modifier
                .width(464.dp + spacing)
                .height(152.dp)
                .padding(start = if (index > 0) spacing else 0.dp),
              contentAlignment = Alignment.TopStart
            ) {
              // The params object is kept across recompositions until data.hashCode() changes.
              val params = remember(data.hashCode()) { data.params }
              DsKitBarTile(
                modifier = Modifier
                  .padding(horizontal = 4.dp)
                  .fillMaxWidth()
                  .align(Alignment.Center),
                aTestTag = "",
                params = params,
                size = data.size,
                style = data.style,
                onClick = {
                  Log.d("DsKitBarTile", "### Clicked. config: $data")
                }
              )

              // The overlay is drawn after the tile in the same Box, so it sits on top of the
              // tile's top-left corner.
              if (provider.displayText) {
                DebugText(
                  modifier = Modifier.padding(start = spacing, top = spacing),
                  style = data.styleName,
                  size = data.sizeName
                )
              }
            }
          }
        }
        // Adds the container's own vertical gap after its row, before the next container's top
        // padding.
        Spacer(modifier = Modifier.height(container.spacing))
      }
    }
  }
}
