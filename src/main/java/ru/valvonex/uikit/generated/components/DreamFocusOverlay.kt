/*
 * Draws an empty box whose background colour animates with touch and focus, and which handles
 * clicks and D-pad focus. One touch state, built from the focus-requester provider, drives both
 * the colour animation and the clickable modifier.
 */
package ru.valvonex.uikit.generated.components

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import ru.valvonex.uikit.compose.DpadFocusRequester
import ru.valvonex.uikit.compose.animateTouchFocusColor
import ru.valvonex.uikit.compose.combinedClickable
import ru.valvonex.uikit.compose.rememberFocusRequesterLambda
import ru.valvonex.uikit.compose.rememberTouchAndFocusState

@Composable
fun DreamFocusOverlay(
    testTag: String,
    modifier: Modifier = Modifier,
    focusRequesterProvider: () -> DpadFocusRequester = rememberFocusRequesterLambda(),
    onClick: () -> Unit = {},
) {
    val touchState = rememberTouchAndFocusState(focusRequester = focusRequesterProvider)
    // The requester returned here gets the test tag and is passed to combinedClickable together
    // with touchState.
    val dpadFocusRequester = focusRequesterProvider()
    dpadFocusRequester.aTestTag = testTag
    val rootFillColor = animateTouchFocusColor(
        touchState,
        "fillColor",
        { 0 },
        { VarFocusOverlay.ROOT.fillColor(it) },
    )
    Box(
        modifier = modifier
            .drawBehind {
                // The colour is read inside the draw lambda, so animation frames redraw without
                // recomposing; the default zero corner radius fills the bounds as a plain
                // rectangle.
                drawRoundRect(color = rootFillColor.value)
            }
            .combinedClickable(
                touchState = touchState,
                dpadFocusRequester = dpadFocusRequester,
                onClick = onClick,
            ),
        contentAlignment = Alignment.TopStart,
    ) {}
}

@Composable
private fun DreamFocusOverlayPreview0() {
    // Only the required test tag is passed; all other parameters keep their defaults.
    DreamFocusOverlay("testTag")
}
