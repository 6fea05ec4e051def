/*
 * Draws a copy button whose rounded background color animates with touch and focus state,
 * containing one row with a caption text followed by an icon. A single focus requester from
 * focusRequesterProvider receives the testTag, feeds rememberTouchAndFocusState, and is passed to
 * combinedClickable with that state, so clicks and the animated fill are driven by the same
 * requester. Sizes, offsets, colors and typography all come from VarCodeCopyButton.
 */
package ru.valvonex.uikit.generated.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.CornerRadius

import ru.valvonex.uikit.compose.DpadFocusRequester
import ru.valvonex.uikit.compose.animateTouchFocusColor
import ru.valvonex.uikit.compose.combinedClickable
import ru.valvonex.uikit.compose.rememberFocusRequesterLambda
import ru.valvonex.uikit.compose.rememberSoleaPainter
import ru.valvonex.uikit.compose.rememberTouchAndFocusState
import ru.valvonex.uikit.compose.ds.DsKitTextView
import ru.valvonex.uikit.compose.modifier.reversablePadding
import ru.valvonex.uikit.utils.SoleaItem

/**
 * The variation argument only chooses the caption block's left offset. Every other dimension,
 * color and icon is the same for all variations.
 */
@Composable
fun DreamCodeCopyButton(
    captionStr: String,
    variation: VarCodeCopyButton.Variation,
    testTag: String,
    modifier: Modifier = Modifier,
    focusRequesterProvider: () -> DpadFocusRequester = rememberFocusRequesterLambda(),
    onClick: () -> Unit = {},
) {
    val touchFocusState = rememberTouchAndFocusState(focusRequesterProvider)
    val focusRequester = focusRequesterProvider()
    // This is reassigned on every recomposition, so the requester's tag always matches the latest
    // testTag argument.
    focusRequester.aTestTag = testTag
    // For each touch or focus state, the target color and the transition duration are both taken
    // from VarCodeCopyButton.ROOT. The result is read as a State value.
    val rootFillColor = touchFocusState.animateTouchFocusColor(
        propertyKey = "fillColor",
        durationProvider = { state -> VarCodeCopyButton.ROOT.transitionDuration(state) },
        colorProvider = { state -> VarCodeCopyButton.ROOT.fillColor(state) },
    )
    // This is always false. It is the flag passed to reversablePadding for the caption block.
    val reversed = remember { false }
    Row(
        modifier = modifier
            .height(VarCodeCopyButton.ROOT.height)
            .drawBehind {
                // rootFillColor.value is read inside the draw lambda, so the animated color is
                // picked up at draw time. The same rounding Dp, converted to pixels, is used for
                // both corner radii.
                drawRoundRect(
                    color = rootFillColor.value,
                    cornerRadius = CornerRadius(
                        x = VarCodeCopyButton.ROOT.rounding.toPx(),
                        y = VarCodeCopyButton.ROOT.rounding.toPx(),
                    ),
                )
            }
            .combinedClickable(
                onClick = onClick,
                focusRequester = focusRequester,
                touchAndFocusState = touchFocusState,
            )
        ,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // This is always false. It is the flag passed to reversablePadding for the caption text
        // and the icon.
        val reversedCaptionBlock = remember { false }
        Row(
            modifier = Modifier
                .reversablePadding(
                    reversed,
                    offsetLeft = VarCodeCopyButton.captionBlock.offsetLeft(variation),
                    offsetTop = VarCodeCopyButton.captionBlock.offsetTop,
                    offsetRight = VarCodeCopyButton.captionBlock.offsetRight,
                    offsetBottom = VarCodeCopyButton.captionBlock.offsetBottom,
                )
                .height(VarCodeCopyButton.captionBlock.height)
                .fillMaxWidth(fraction = 1f)
            ,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // The caption's test tag is derived from the button's tag. For example, a testTag of
            // "testTag" gives "testTag-CaptionText".
            DsKitTextView(
                typo = VarCodeCopyButton.caption.typo,
                color = VarCodeCopyButton.caption.textColor,
                testTag = "$testTag-CaptionText",
                modifier = Modifier
                    .reversablePadding(
                        reversedCaptionBlock,
                        offsetTop = VarCodeCopyButton.caption.offsetTop,
                        offsetRight = VarCodeCopyButton.caption.offsetRight,
                    )
                ,
                text = captionStr,
            )
            // Row measures its children in order, so fillMaxWidth here stretches the icon across
            // the width left over after the caption text. Its height is fixed by
            // VarCodeCopyButton.icon.height.
            Image(
                painter = rememberSoleaPainter(
                    item = SoleaItem(
                        ref = VarCodeCopyButton.icon.iconRef,
                        colorset = VarCodeCopyButton.icon.colorset,
                    ),
                    1f,
                ),
                contentDescription = "content description: CodeCopyButton-icon",
                modifier = Modifier
                    .reversablePadding(
                        reversedCaptionBlock,
                        offsetTop = VarCodeCopyButton.icon.offsetTop,
                    )
                    .height(VarCodeCopyButton.icon.height)
                    .fillMaxWidth(fraction = 1f)
                ,
            )
        }
    }
}
