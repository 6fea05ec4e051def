/*
 * Draws a clickable, focusable box that can show an arrow icon picked by direction, with sizes and
 * placement read from VarYArrowButton. A touch-and-focus state and a focus requester both come
 * from focusRequesterProvider and are passed to combinedClickable. The icon's opacity is animated
 * from that same state. The two previews show the up and down directions without an icon.
 */
package ru.valvonex.uikit.generated.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.tooling.preview.Preview
import ru.valvonex.uikit.compose.DpadFocusRequester
import ru.valvonex.uikit.compose.animateTouchFocusColor
import ru.valvonex.uikit.compose.animateTouchFocusFloat
import ru.valvonex.uikit.compose.combinedClickable
import ru.valvonex.uikit.compose.gravityToAlignment
import ru.valvonex.uikit.compose.rememberFocusRequesterLambda
import ru.valvonex.uikit.compose.rememberSoleaPainter
import ru.valvonex.uikit.compose.rememberTouchAndFocusState
import ru.valvonex.uikit.utils.SoleaItem

@Composable
fun DreamYArrowButton(
    hasIcon: Boolean,
    direction: VarYArrowButton.Direction,
    testTag: String,
    modifier: Modifier = Modifier,
    focusRequesterProvider: () -> DpadFocusRequester = rememberFocusRequesterLambda(),
    onClick: () -> Unit = {},
) {
    val touchAndFocusState = rememberTouchAndFocusState(focusRequesterProvider)
    // The provider is called again here, and the requester it returns gets testTag through
    // aTestTag before it is passed to combinedClickable.
    val focusRequester = focusRequesterProvider().apply {
        aTestTag = testTag
    }
    // The Box has only a minimum height and no fixed size, and it aligns content to TopStart; the
    // icon overrides this with its own align modifier.
    Box(
        modifier = modifier
            .heightIn(min = VarYArrowButton.ROOT.heightMin)
            .combinedClickable(
            onClick = onClick,
            focusRequester = focusRequester,
            touchAndFocusState = touchAndFocusState,
        ),
        contentAlignment = Alignment.TopStart
    ) {
        val iconTextColor = animateTouchFocusColor(
            touchAndFocusState,
            "textColor",
            { 0 },
            { VarYArrowButton.icon.textColor(it) }
        )
        val iconOpacity = animateTouchFocusFloat(
            touchAndFocusState,
            "opacity",
            { 0 },
            { VarYArrowButton.icon.opacity(it) }
        )
        // When hasIcon is false the Box stays empty but is still clickable and focusable at its
        // minimum height.
        if (hasIcon) {
            // The icon reference depends on direction while the colorset is shared by both
            // directions.
            val iconPainter = rememberSoleaPainter(
                soleaItem = SoleaItem(
                    item = VarYArrowButton.icon.iconRef(direction),
                    colors = VarYArrowButton.icon.colorset,
                ),
                1f,
            )
            Image(
                painter = iconPainter,
                contentDescription = "content description: YArrowButton-icon",
                modifier = Modifier
                    .height(VarYArrowButton.icon.height)
                    .width(VarYArrowButton.icon.width)
                    .graphicsLayer {
                        // Because opacity is read inside the graphicsLayer block, changes to the
                        // animated value update the layer without recomposing the Image.
                        alpha = iconOpacity.value
                    }
                    .align(
                        gravityToAlignment(
                            gravityX = VarYArrowButton.icon.gravityX,
                            gravityY = VarYArrowButton.icon.gravityY(direction),
                        ),
                    )
            )
        }
    }
}

/**
 * Both previews pass hasIcon = false, so each one renders only the empty clickable box.
 */
@Preview
@Composable
fun DreamYArrowButtonPreview0() {
    DreamYArrowButton(
        hasIcon = false,
        direction = VarYArrowButton.Direction.up,
        testTag = "testTag",
    )
}

@Preview
@Composable
fun DreamYArrowButtonPreview1() {
    DreamYArrowButton(
        hasIcon = false,
        direction = VarYArrowButton.Direction.down,
        testTag = "testTag",
    )
}
