package ru.valvonex.uikit.compose

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.input.key.onPreviewKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.platform.NoInspectorInfo
import kotlinx.coroutines.delay
import ru.valvonex.tools.accessibility.DescribedInteractionHandler
import ru.valvonex.tools.accessibility.describedInteractionHandler

/**
 * Gate shared by taps, long presses and D-pad center. A click sets isEnabled to false. It becomes
 * true again only after awaitClick runs: waitForClick if given, otherwise a delay of duration ms
 * (1000 by default). Any input inside that window is dropped.
 */
@Composable
public fun Modifier.combinedClickable(
    animation: ClickAnimation?,
    handler: DescribedInteractionHandler,
    duration: Long = 1000L,
    enabled: Boolean = false,
    requester: DpadFocusRequester,
    state: MutableState<*>?,
    clickEnabled: Boolean = true,
    dpadEnabled: Boolean = true,
    pressEnabled: Boolean = true,
    focusEnabled: Boolean = true,
    hapticEnabled: Boolean = true,
    longClickEnabled: Boolean = true,
    onLongClick: ((ComposeViewProperties) -> Unit)? = null,
    waitForClick: (suspend () -> Unit)? = null,
    onLongClickRelease: (() -> Unit)? = null,
): Modifier = composed(inspectorInfo = NoInspectorInfo) {
    val coroutineScope = rememberCoroutineScope()
    val haptic = if (hapticEnabled) LocalHapticFeedback.current else null
    val isEnabled = remember { mutableStateOf(true) }
    val isClickEnabled = remember { mutableStateOf(clickEnabled) }
    // Runs after every successful composition, so actions built earlier read the current
    // clickEnabled rather than the first value remembered.
    SideEffect { isClickEnabled.value = clickEnabled }
    // State holders let the actions call the latest handler and long-click lambdas even when the
    // caller passes new ones.
    val onClickState = rememberUpdatedState(handler::performClick)
    val onLongClickState = rememberUpdatedState(onLongClick)
    val onLongClickReleaseState = rememberUpdatedState(onLongClickRelease)
    val viewProperties = remember { ComposeViewProperties() }
    // Clicks stay blocked until the external wait or the click duration is over
    val awaitClick: suspend () -> Unit = {
        if (waitForClick != null) waitForClick() else delay(duration)
        isEnabled.value = true
    }
    val clickAction = ClickLaunchAction(
        coroutineScope,
        isEnabled,
        isClickEnabled,
        animation,
        haptic,
        onClickState,
        requester,
        awaitClick,
    )
    // Without onLongClick, or with long clicks switched off, a long press maps to an action that
    // does nothing.
    val longClickAction: () -> Unit = if (longClickEnabled && onLongClick != null) {
        LongClickLaunchAction(
            coroutineScope,
            isEnabled,
            isClickEnabled,
            animation,
            haptic,
            onLongClickState,
            viewProperties,
            onLongClickReleaseState,
            requester,
            awaitClick,
        )
    } else {
        NoOpAction
    }
    // pointerInput(Unit) never restarts its detector, so it must read the actions through these
    // states to reach the ones built on later recompositions.
    val clickActionState = rememberUpdatedState(clickAction)
    val longClickActionState = rememberUpdatedState(longClickAction)
    var result = focusable(focusEnabled)
    if (pressEnabled) {
        result = result.pointerInput(Unit) {
            // onLongPress is always set, so a long press never also fires onTap.
            detectTapGestures(
                onLongPress = { longClickActionState.value() },
                onTap = { clickActionState.value() },
            )
        }
    }
    if (dpadEnabled) {
        // The key modifier is rebuilt on each composition, so clickAction can be passed directly.
        // Center and Enter go through the same gate as taps.
        result = result.then(Modifier.onDpadEvent(handleEvents = enabled, onDpadCenter = clickAction))
    }
    result
}

/**
 * Combined clickable with onClick as a lambda.
 */
@Composable
public fun Modifier.combinedClickable(
    onClick: () -> Unit,
    description: String? = null,
    requester: DpadFocusRequester = rememberFocusRequester(),
    enabled: Boolean = false,
    focusEnabled: Boolean = true,
    pressEnabled: Boolean = true,
    hapticEnabled: Boolean = true,
    dpadEnabled: Boolean = true,
    longClickEnabled: Boolean = true,
    waitForClick: (suspend () -> Unit)? = null,
    onLongClickRelease: (() -> Unit)? = null,
    onLongClick: ((ComposeViewProperties) -> Unit)? = null,
    state: MutableState<*>? = rememberTouchAndFocusState { requester },
    clickEnabled: Boolean = true,
    animation: ClickAnimation? =
        state?.let { focusState -> ClickAnimation.scaleByTouchState(remember { Animatable(1F) }, focusState) }
            ?: ClickAnimation.scale(),
): Modifier {
    val handler = describedInteractionHandler(description, null, onClick)
    return combinedClickable(
        animation,
        handler,
        1000L,
        enabled,
        requester,
        state,
        clickEnabled,
        dpadEnabled,
        pressEnabled,
        focusEnabled,
        hapticEnabled,
        longClickEnabled,
        onLongClick,
        waitForClick,
        onLongClickRelease,
    )
}

/**
 * Reacts to KeyDown only; KeyUp and unlisted keys return false and pass through. The callback runs
 * either way. handleEvents only decides whether the event is consumed (true) or still reaches
 * parents (false).
 */
public fun Modifier.Companion.onDpadEvent(
    handleEvents: Boolean,
    onDpadLeft: () -> Unit = {},
    onDpadUp: () -> Unit = {},
    onDpadRight: () -> Unit = {},
    onDpadDown: () -> Unit = {},
    onDpadCenter: () -> Unit = {},
): Modifier = onKeyEvent { event ->
    if (event.type != KeyEventType.KeyDown) {
        return@onKeyEvent false
    }
    val action = when (event.key) {
        Key.DirectionLeft -> onDpadLeft
        Key.DirectionUp -> onDpadUp
        Key.DirectionRight -> onDpadRight
        Key.DirectionDown -> onDpadDown
        // Enter is handled the same as the D-pad center key.
        Key.DirectionCenter, Key.Enter -> onDpadCenter
        else -> return@onKeyEvent false
    }
    action()
    handleEvents
}

/**
 * Preview runs before children see the event. Arrow KeyDowns are always consumed, even with the
 * empty default callbacks, so focused children never receive them. Center and Enter pass through.
 */
public fun Modifier.onPreDpadEvent(
    onDpadLeft: () -> Unit = {},
    onDpadUp: () -> Unit = {},
    onDpadRight: () -> Unit = {},
    onDpadDown: () -> Unit = {},
): Modifier = onPreviewKeyEvent { event ->
    if (event.type != KeyEventType.KeyDown) {
        return@onPreviewKeyEvent false
    }
    val action = when (event.key) {
        Key.DirectionLeft -> onDpadLeft
        Key.DirectionUp -> onDpadUp
        Key.DirectionRight -> onDpadRight
        Key.DirectionDown -> onDpadDown
        else -> return@onPreviewKeyEvent false
    }
    action()
    true
}
