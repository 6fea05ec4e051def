/*
 * Draws a small clickable, D-pad-focusable button: an arrow icon and a caption text, stacked in a
 * fixed-height box aligned top-start. The direction picks the icon image and its vertical gravity.
 * A single touch-and-focus state, built from the focus requester provider, drives click handling,
 * the icon colorset and the animated icon opacity and caption color. The two previews show the up
 * and down directions.
 */
package ru.valvonex.uikit.generated.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.tooling.preview.Preview
import ru.valvonex.uikit.compose.DpadFocusRequester
import ru.valvonex.uikit.compose.ds.DsKitTextView
import ru.valvonex.uikit.compose.modifier.reversablePadding
import ru.valvonex.uikit.utils.SoleaItem
import ru.valvonex.uikit.compose.gravityToAlignment
import ru.valvonex.uikit.compose.rememberFocusRequesterLambda
import ru.valvonex.uikit.compose.rememberSoleaPainter
import ru.valvonex.uikit.compose.rememberTouchAndFocusState
import ru.valvonex.uikit.compose.animateTouchFocusColor
import ru.valvonex.uikit.compose.animateTouchFocusFloat
import ru.valvonex.uikit.compose.combinedClickable
import ru.valvonex.uikit.generated.components.VarCaptionedYArrowButtonSmall.ROOT
import ru.valvonex.uikit.generated.components.VarCaptionedYArrowButtonSmall.caption
import ru.valvonex.uikit.generated.components.VarCaptionedYArrowButtonSmall.icon

@Composable
fun DreamCaptionedYArrowButtonSmall(
    captionStr: String,
    direction: VarCaptionedYArrowButtonSmall.Direction,
    testTag: String,
    modifier: Modifier = Modifier,
    focusRequesterProvider: () -> DpadFocusRequester = rememberFocusRequesterLambda(),
    onClick: () -> Unit = {},
) {
    // The state and the requester come from the same provider, so focus tracked by the state
    // matches the requester passed to combinedClickable.
    val state = rememberTouchAndFocusState(focusRequesterProvider = focusRequesterProvider)
    val dpadFocusRequester = focusRequesterProvider()
    // The tag is set again on each recomposition, and the caption's tag is derived from it, e.g.
    // "testTag" gives "testTag-CaptionText".
    dpadFocusRequester.aTestTag = testTag

    Box(
        modifier = modifier
            .height(ROOT.height)
            .combinedClickable(
                onClick = onClick,
                dpadFocusRequester = dpadFocusRequester,
                touchAndFocusState = state,
            ),
        contentAlignment = Alignment.TopStart,
    ) {
        // With no touch or focus the opacity is 0f, so the icon is hidden; otherwise icon.opacity
        // maps the state value.
        val iconOpacity = animateTouchFocusFloat(
            touchAndFocusState = state,
            propName = "opacity",
            offTouch = { 0f },
            onTouch = { icon.opacity(it) },
        )
        // The same offsetY pads top and bottom, and alpha is read inside graphicsLayer so opacity
        // changes redraw without re-measuring.
        Image(
            modifier = Modifier
                .reversablePadding(false, top = icon.offsetY, bottom = icon.offsetY)
                .height(icon.height)
                .width(icon.width)
                .graphicsLayer { alpha = iconOpacity.value }
                .align(gravityToAlignment(gravityX = icon.gravityX, gravityY = icon.gravityY(direction))),
            painter = rememberSoleaPainter(SoleaItem(icon.iconRef(direction), icon.colorset(state.value)), 1f),
            contentDescription = "content description: CaptionedYArrowButtonSmall-icon",
        )
        // The off value is the integer 0; otherwise caption.textColor maps the state value.
        val color by animateTouchFocusColor(
            touchAndFocusState = state,
            propName = "textColor",
            offTouch = { 0 },
            onTouch = { caption.textColor(it) },
        )
        // maxLines limits the caption to caption.lineCount lines.
        DsKitTextView(
            typo = caption.typo,
            color = color,
            testTag = "$testTag-CaptionText",
            modifier = Modifier.reversablePadding(false, top = caption.offsetY, bottom = caption.offsetY),
            maxLines = caption.lineCount,
            content = captionStr,
        )
    }
}

/**
 * Only the required parameters are passed, so the defaults apply: no-op click and a remembered
 * focus requester.
 */
@Preview()
@Composable
fun DreamCaptionedYArrowButtonSmallPreview0() {
    DreamCaptionedYArrowButtonSmall(
        direction = VarCaptionedYArrowButtonSmall.Direction.up,
        captionStr = "Caption text",
        testTag = "testTag",
    )
}

@Preview()
@Composable
fun DreamCaptionedYArrowButtonSmallPreview1() {
    DreamCaptionedYArrowButtonSmall(
        direction = VarCaptionedYArrowButtonSmall.Direction.down,
        captionStr = "Caption text",
        testTag = "testTag",
    )
}
