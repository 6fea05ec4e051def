/*
 * Draws a clickable, focusable button as a top-aligned column holding an icon, picked by the up or
 * down direction, and a caption under it. The sizes, padding, colorset, typography and alignment
 * all come from VarCaptionedYArrowButton. One touch-and-focus state is built from the focus
 * requester provider and passed to combinedClickable. That state also drives the animated icon
 * opacity and caption color, so both children react together when the button is pressed or
 * focused. The two previews render the same caption with the up and down directions.
 */
package ru.valvonex.uikit.generated.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.tooling.preview.Preview

import ru.valvonex.uikit.compose.DpadFocusRequester
import ru.valvonex.uikit.compose.animateTouchFocusColor
import ru.valvonex.uikit.compose.animateTouchFocusFloat
import ru.valvonex.uikit.compose.combinedClickable
import ru.valvonex.uikit.compose.gravityToTextAlign
import ru.valvonex.uikit.compose.gravityXToAlignment
import ru.valvonex.uikit.compose.rememberFocusRequesterLambda
import ru.valvonex.uikit.compose.rememberSoleaPainter
import ru.valvonex.uikit.compose.rememberTouchAndFocusState
import ru.valvonex.uikit.compose.ds.DsKitTextView
import ru.valvonex.uikit.compose.modifier.reversablePadding
import ru.valvonex.uikit.utils.SoleaItem

@Composable
fun DreamCaptionedYArrowButton(
    captionStr: String,
    direction: VarCaptionedYArrowButton.Direction,
    testTag: String,
    modifier: Modifier = Modifier,
    focusRequesterProvider: () -> DpadFocusRequester = rememberFocusRequesterLambda(),
    onClick: () -> Unit = {},
) {
    val touchAndFocusState = focusRequesterProvider.rememberTouchAndFocusState()
    val focusRequester = focusRequesterProvider()
    // The given test tag goes on the focus requester, and the caption text gets a tag built from
    // it with "-CaptionText" added.
    focusRequester.aTestTag = testTag

    // This stays false for the life of the composable, and both children pass it to
    // reversablePadding, so the icon and the caption keep the same padding orientation.
    val paddingReverse = remember { false }
    Column(
        modifier = modifier
            .height(VarCaptionedYArrowButton.ROOT.height)
            .widthIn(min = VarCaptionedYArrowButton.ROOT.widthMin)
            .combinedClickable(onClick = onClick, focusRequester = focusRequester, touchAndFocusState = touchAndFocusState),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment =  Alignment.Start,
    ) {
        run {
            val iconTextColor = touchAndFocusState.animateTouchFocusColor("textColor", { 0 }) { VarCaptionedYArrowButton.icon.textColor(it) }
            // This value is read inside graphicsLayer, and the painter itself is created with
            // alpha 1f, so the icon's visible transparency comes only from this animated opacity.
            val iconOpacity = touchAndFocusState.animateTouchFocusFloat("opacity", { 0 }) { VarCaptionedYArrowButton.icon.opacity(it) }
            // Only this icon reference depends on direction, so the up and down variants differ
            // only in the icon drawn; they share the colorset, size and alignment.
            val f = VarCaptionedYArrowButton.icon.iconRef(direction)
            val p = rememberSoleaPainter(item = SoleaItem(iconRef = f, colorSet = VarCaptionedYArrowButton.icon.colorset), alpha = 1f)
            Image(
                modifier = Modifier.reversablePadding(paddingReverse, start = VarCaptionedYArrowButton.ROOT.padX, end = VarCaptionedYArrowButton.ROOT.padX)
                    .height(VarCaptionedYArrowButton.icon.height)
                    .width(VarCaptionedYArrowButton.icon.width)

                    .graphicsLayer { alpha = iconOpacity.value }
                    .align(gravityXToAlignment(VarCaptionedYArrowButton.icon.gravityX)),
                painter = p,
                contentDescription = "content description: CaptionedYArrowButton-icon",
            )
        }
        run {
            // This reads the same touch-and-focus state as the icon opacity, so the caption's
            // color change runs in step with the icon's fade.
            val textColor = touchAndFocusState.animateTouchFocusColor("textColor", { 0 }) { VarCaptionedYArrowButton.caption.textColor(it) }
            val gravityX = VarCaptionedYArrowButton.caption.gravityX
            // The caption is capped at the configured line count; longer caption strings are
            // limited by DsKitTextView, not by this code.
            val maxLines = VarCaptionedYArrowButton.caption.lineCount
            DsKitTextView(
                modifier = Modifier.reversablePadding(paddingReverse, start = VarCaptionedYArrowButton.ROOT.padX, end = VarCaptionedYArrowButton.ROOT.padX)
                    .align(gravityXToAlignment(gravityX)),
                typo = VarCaptionedYArrowButton.caption.typo,
                color = textColor.value,
                textAlignment = gravityToTextAlign(gravityX),
                text = captionStr,
                maxLines = maxLines,
                testTag = "$testTag-CaptionText"
            )
        }
    }
}

// Previews
// ---------
@Preview
@Composable
fun DreamCaptionedYArrowButtonPreview0(
) {
    // The preview passes only the required arguments, so the default focus requester provider and
    // the empty onClick are used.
    DreamCaptionedYArrowButton(
        captionStr = "Caption text",
        direction = VarCaptionedYArrowButton.Direction.up,
        testTag = "testTag",
    )
}

@Preview
@Composable
fun DreamCaptionedYArrowButtonPreview1(
) {
    DreamCaptionedYArrowButton(
        captionStr = "Caption text",
        direction = VarCaptionedYArrowButton.Direction.down,
        testTag = "testTag",
    )
}
