/*
 * Draws a selectable option tile whose look follows one shared touch and focus state. DsKitOption
 * builds the clickable, clipped and shadowed container from the size and style tokens. It then
 * passes the same state to a content composable, chosen by the runtime type of the option data.
 * The caption and icon composables animate their own offsets, heights and colors from that state,
 * so the whole tile reacts to focus, hover and touch together. The screen width picks the wide or
 * narrow token block that sets content alignment, and a preview shows a caption tile for every
 * size and style pair.
 */
package ru.valvonex.uikit.compose.ds

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.valvonex.dskt.TouchState
import ru.valvonex.dskt.generated.atom.DsTypo
import ru.valvonex.dskt.generated.organism.DsOption
import ru.valvonex.dskt.generated.organism.DsOption.Narrow
import ru.valvonex.dskt.generated.organism.DsOption.Size.BaseSize
import ru.valvonex.dskt.generated.organism.DsOption.Style.BaseStyle
import ru.valvonex.uikit.compose.DpadFocusRequester
import ru.valvonex.uikit.compose.animateTouchFocusColor
import ru.valvonex.uikit.compose.animateTouchFocusDp
import ru.valvonex.uikit.compose.combinedClickable
import ru.valvonex.uikit.compose.coloredShadow
import ru.valvonex.uikit.compose.drawGradient
import ru.valvonex.uikit.compose.gravityXToAlignment
import ru.valvonex.uikit.compose.rememberFocusRequesterLambda
import ru.valvonex.uikit.compose.rememberSoleaPainter
import ru.valvonex.uikit.compose.rememberTouchAndFocusState
import ru.valvonex.uikit.compose.screenWidthDp

@Composable
public fun DsKitOption(
    optionData: OptionData,
    sizeIn: BaseSize,
    styleIn: BaseStyle,
    onFocusChanged: (Boolean) -> Unit,
    onClick: () -> Unit,
    touchState: MutableState<TouchState>,
    testTag: String,
    modifier: Modifier = Modifier,
    focusRequester: () -> DpadFocusRequester = rememberFocusRequesterLambda(),
    screenWidth: Dp = screenWidthDp(),
) {
    // The lambda parameter is invoked on every composition and its result shadows it. The test tag
    // is assigned each time before the requester is handed to combinedClickable.
    val focusRequester = focusRequester()
    focusRequester.aTestTag = testTag

    // A width of exactly 600.dp already counts as wide. For example, the preview's 1920.dp gives
    // the wide block, while 360.dp gives the narrow one.
    val narrow = if (screenWidth >= 600.dp) DsOption.wide else DsOption.narrow

    val fillColor = animateTouchFocusColor(touchState, "fillColor",
        { 0 },
        getValue = { styleIn.fillColorByState(it) },
    )
    // The shadow and gradient are read straight from the current state without animation, so they
    // switch at once while the fill color animates.
    val shadow = styleIn.shadowByState(touchState.value)
    // Any state other than Focused, Hovered or Idle falls through to the touched gradient.
    val fillGradient = when (touchState.value) {
        TouchState.Focused -> styleIn.focusedFillGradient
        TouchState.Hovered -> styleIn.hoveredFillGradient
        TouchState.Idle -> styleIn.idleFillGradient
        else -> styleIn.touchedFillGradient
    }
    // Padding comes last, so it insets only the child content and does not shrink the painted
    // area. The clip comes before drawBehind, so the fill and gradient are drawn inside the
    // rounded shape.
    val modifier = modifier
        .combinedClickable(onClick = onClick, focusRequester = focusRequester, onFocusChanged = onFocusChanged, state = touchState)
        .height(sizeIn.height)
        .clip(RoundedCornerShape(sizeIn.rounding))
        .drawBehind {
            // The animated color is read inside the draw lambda, so a change in it only triggers a
            // redraw rather than a recomposition. The gradient is painted over the flat fill.
            drawRect(fillColor.value)
            drawGradient(this, fillGradient)
        }
        .coloredShadow(
            color = shadow.color,
            blurRadius = shadow.blurRadius,
            offsetY = shadow.offsetY,
            offsetX = shadow.offsetX,
        )
        .padding(start = sizeIn.padLeft, end = sizeIn.padRight)
    Column(modifier = modifier) {
        // The branch is chosen by the runtime type of the data. Data of any other type leaves the
        // column empty.
        if (optionData is CaptionOption) {
            CaptionOption(this, narrow, styleIn, sizeIn, optionData, touchState)
        } else if (optionData is IconOption) {
            IconOption(narrow, styleIn, sizeIn, optionData, touchState)
        } else if (optionData is CheckboxOption) {
            CheckboxOption()
        }
    }
}


@Composable
public fun IconOption(
    dsBlock: Narrow,
    style: BaseStyle,
    size: BaseSize,
    captionOptionData: IconOption,
    touchState: MutableState<TouchState>,
    modifier: Modifier = Modifier,
) {
    // The top offset animates toward the size token each time the touch state changes, in step
    // with the container's fill.
    val iconOffsetTop = animateTouchFocusDp(touchState, "iconOffsetTop",
        { 0 },
        targetSelector = { size.iconOffsetTop }
    )
    // The state-specific color key recolors the icon item before it is painted.
    val iconColorSet = style.iconColorKeyByState(touchState.value)
    Column(
        modifier = modifier
            .padding(top = iconOffsetTop.value)
            .size(size.iconSize),
        horizontalAlignment = gravityXToAlignment(dsBlock.iconGravityX),
    ) {
        val painter = rememberSoleaPainter(captionOptionData.soleaItem.withColor(iconColorSet), 1f)
        // A null contentDescription leaves the icon without an accessibility label.
        Image(
            painter = painter,
            contentDescription = null,
        )
    }
}

@Composable
public fun CaptionOption(
    scope: ColumnScope,
    dsBlock: Narrow,
    style: BaseStyle,
    size: BaseSize,
    captionOption: CaptionOption,
    touchState: MutableState<TouchState>,
    modifier: Modifier= Modifier
) {
    val captionTypo = size.captionTypo
    // The offset and height of the caption animate from the same touch state as the container, so
    // the text shifts together with the fill color.
    val captionOffsetTop = animateTouchFocusDp(touchState, "captionOffset",
        { 0 },
        targetSelector = { size.captionOffsetTop }
    )
    val captionTextColor = animateTouchFocusColor(touchState, "captionTextColor",
        { 0 },
        getValue = { style.captionTextColorByState(it) }
    )
    val captionHeight = animateTouchFocusDp(touchState, "captionHeight",
        { 0 },
        targetSelector = { size.captionHeight }
    )
    val modifier = modifier
        .padding(top = captionOffsetTop.value)
        .height(captionHeight.value)
    // Running inside the parent ColumnScope makes align available, which places the caption
    // horizontally according to captionGravityX.
    scope.run {
        Column(modifier = modifier.align(gravityXToAlignment(dsBlock.captionGravityX))) {
            // When the size has no caption typography, amphiris is used. Single-line mode is on
            // only when the line count is 1, and the test tag embeds the caption, giving
            // CaptionOptionText_42 in the preview.
            DsKitTextView(
                captionTypo ?: DsTypo.amphiris,
                captionTextColor.value,
                "CaptionOptionText_${captionOption.caption}",
                Modifier,
                text = captionOption.caption,
                maxLines = size.captionLineCount,
                isSingleLine = size.captionLineCount == 1,
            )
        }
    }
}

@Composable
public fun CheckboxOption() {
}

@Preview
@Composable
private fun DsKitOptionPreview() {
    Column(
        modifier = Modifier.wrapContentSize().background(color = Color(0xFF221F2E)),
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        for(size in DsOption.Size.all) {
            Row(verticalAlignment = Alignment.Top, horizontalArrangement = Arrangement.spacedBy(16.dp)) {
                for (style in DsOption.Style.all) {
                    Box(contentAlignment = Alignment.TopStart) {
                        // The fixed width passed in as screenWidth makes every preview tile use
                        // the wide block, whatever the preview device's width.
                        val semanticizedWidth = 1920.dp
                        // Each tile remembers its own requester and touch state, so the tiles in
                        // the grid react independently.
                        val focusRequester = rememberFocusRequesterLambda()
                        val touchState = rememberTouchAndFocusState(focusRequester)
                        DsKitOption(
                            CaptionOption("42"),
                            size.value,
                            style.value,
                            {},
                            {},
                            touchState,
                            "",
                            modifier = Modifier.width(100.dp),
                            focusRequester,
                            semanticizedWidth,
                        )
                    }
                }
            }
        }
    }
}
