/*
 * Builds click, long-click and D-pad behaviour for Compose elements. The first combinedClickable
 * owns an isEnabled gate that one ClickLaunchAction and the long-click action share. That click
 * action is wired to taps and to the D-pad center key. The second form resolves its many parameter
 * aliases, adds focus and press/release listeners, and then delegates to the first. onDpadEvent
 * and onPreDpadEvent map KeyDown keys to callbacks, and touchAndFocus keeps a TouchState in step
 * with touches and focus.
 */
package ru.valvonex.uikit.compose

import ru.valvonex.dskt.TouchState
import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.gestures.waitForUpOrCancellation
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester as focusRequesterModifier
import androidx.compose.ui.focus.onFocusChanged as onFocusChangedModifier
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

/**
 * Each composition builds fresh action objects over remembered states. Example: with duration 1000
 * and no waitForClick, a tap runs the action steps, and 1000 ms later isEnabled becomes true
 * again, so the next tap is accepted.
 */
@Composable
public fun Modifier.combinedClickable(
    animation: ClickAnimation? = ClickAnimation.scale(),
    handler: DescribedInteractionHandler,
    duration: Long = 1000L,
    enabled: Boolean = false,
    requester: DpadFocusRequester = rememberFocusRequester(),
    state: MutableState<*>? = null,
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
    // The scope is tied to this composition, so coroutines the actions launch are cancelled when
    // the element leaves it.
    val coroutineScope = rememberCoroutineScope()
    // A null haptic makes both actions skip feedback.
    val haptic = if (hapticEnabled) LocalHapticFeedback.current else null
    // Click and long click share this one gate, so neither can start while the other runs; only
    // awaitClick sets it back to true.
    val isEnabled = remember { mutableStateOf(true) }
    // This is remembered once, so the SideEffect pushes each later clickEnabled into it after
    // composition, and the actions read the current value when invoked.
    val isClickEnabled = remember { mutableStateOf(clickEnabled) }
    SideEffect { isClickEnabled.value = clickEnabled }
    // Wrapping the handler in State means a handler that changes between compositions is still the
    // one invoked.
    val onClickState = rememberUpdatedState(handler::onInteraction)
    val onLongClickState = rememberUpdatedState(onLongClick)
    val onLongClickReleaseState = rememberUpdatedState(onLongClickRelease)
    val viewProperties = remember { ComposeViewProperties() }
    // Clicks stay blocked until the external wait or the click duration is over
    val awaitClick: suspend () -> Unit = {
        if (waitForClick != null) waitForClick() else delay(duration)
        isEnabled.value = true
    }
    // The action is rebuilt on each composition, but the states it holds are the remembered ones,
    // so the gate survives.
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
    // NoOpAction is used when long clicks are off or no callback is given. detectTapGestures still
    // sends a held press to onLongPress rather than onTap, so such a hold triggers nothing.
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
    // pointerInput(Unit) below never restarts, so it reaches the action built in the latest
    // composition only by reading these states.
    val clickActionState = rememberUpdatedState(clickAction)
    val longClickActionState = rememberUpdatedState(longClickAction)
    // focusable is applied first, and each enabled input source is chained after it.
    var result = focusable(focusEnabled)
    if (pressEnabled) {
        // onTap fires on release, and onLongPress fires once the press is held past the long-press
        // timeout.
        result = result.pointerInput(Unit) {
            detectTapGestures(
                onLongPress = { longClickActionState.value() },
                onTap = { clickActionState.value() },
            )
        }
    }
    if (dpadEnabled) {
        // enabled only decides whether the key is consumed; the click runs on center or Enter
        // either way. With the default false, the key still reaches ancestors after the click.
        result = result.then(Modifier.onDpadEvent(handleEvents = enabled, onDpadCenter = clickAction))
    }
    result
}

/**
 * Combined clickable with onClick as a lambda. Callers name the same inputs in several ways: each
 * alias below, when given, stands for the parameter its group names (the first given wins), so a
 * requester, touch state or animation passed under any of those names is the one used.
 */
@Composable
public fun Modifier.combinedClickable(
    onClick: () -> Unit = {},
    description: String? = null,
    // Handler aliases: a described handler given here is clicked in place of onClick.
    interactionHandler: DescribedInteractionHandler? = null,
    onInteractionHandler: DescribedInteractionHandler? = null,
    describedInteractionHandler: DescribedInteractionHandler? = null,
    onCall: (() -> Unit)? = null,
    aOnClick: (() -> Unit)? = null,
    // Requester aliases
    focusRequester: DpadFocusRequester? = null,
    dpadFocusRequester: DpadFocusRequester? = null,
    requesterProvide: DpadFocusRequester? = null,
    clickFocusRequester: DpadFocusRequester? = null,
    viewFocusRequester: DpadFocusRequester? = null,
    focusRequesterValue: DpadFocusRequester? = null,
    aFocusRequester: DpadFocusRequester? = null,
    self: DpadFocusRequester? = null,
    focusCriteria: DpadFocusRequester? = null,
    focusedState: DpadFocusRequester? = null,
    requester: DpadFocusRequester = focusRequester ?: dpadFocusRequester ?: requesterProvide
        ?: clickFocusRequester ?: viewFocusRequester ?: focusRequesterValue ?: aFocusRequester
        ?: self ?: focusCriteria ?: focusedState ?: rememberFocusRequester(),
    enabled: Boolean = false,
    // Focusable aliases
    focusable: Boolean? = null,
    isFocusable: Boolean? = null,
    focusableEnabled: Boolean? = null,
    isFocusEnabled: Boolean? = null,
    focusEnabled: Boolean = focusable ?: isFocusable ?: focusableEnabled ?: isFocusEnabled ?: true,
    pressEnabled: Boolean = true,
    withHaptic: Boolean? = null,
    hapticEnabled: Boolean = withHaptic ?: true,
    dpadEnabled: Boolean = true,
    longClickEnabled: Boolean = true,
    // needWaitForClick = false lets the next click through at once instead of after the gate's delay.
    needWaitForClick: Boolean = true,
    waitForClick: (suspend () -> Unit)? = if (needWaitForClick) null else suspend {},
    onLongClickRelease: (() -> Unit)? = null,
    onContextMenu: ((ComposeViewProperties) -> Unit)? = null,
    onLongClick: ((ComposeViewProperties) -> Unit)? = onContextMenu,
    // Touch-state aliases
    touchState: MutableState<*>? = null,
    touchAndFocusState: MutableState<*>? = null,
    touchFocusState: MutableState<*>? = null,
    interactionState: MutableState<*>? = null,
    states: MutableState<*>? = null,
    aTouchAndFocusState: MutableState<*>? = null,
    focusDescriptor: MutableState<*>? = null,
    touchTracker: MutableState<*>? = null,
    onTouchStateChangeListener: MutableState<*>? = null,
    state: MutableState<*>? = touchState ?: touchAndFocusState ?: touchFocusState ?: interactionState
        ?: states ?: aTouchAndFocusState ?: focusDescriptor ?: touchTracker
        ?: onTouchStateChangeListener ?: rememberTouchAndFocusState { requester },
    // Click-enabled aliases
    isEnabled: Boolean? = null,
    isClickable: Boolean? = null,
    isClickEnabled: Boolean? = null,
    clickEnabled: Boolean = isEnabled ?: isClickable ?: isClickEnabled ?: true,
    // Animation aliases; withIndication/withRipple/animateClick false or disableRipple true mean none.
    clickAnimation: ClickAnimation? = null,
    indication: ClickAnimation? = null,
    scale: ClickAnimation? = null,
    spec: ClickAnimation? = null,
    animationSpec: ClickAnimation? = null,
    scaleAnim: ClickAnimation? = null,
    scaleTransitionSpec: ClickAnimation? = null,
    modifier: ClickAnimation? = null,
    withIndication: Boolean = true,
    withRipple: Boolean = true,
    disableRipple: Boolean = false,
    animateClick: Boolean = true,
    animation: ClickAnimation? =
        if (!withIndication || !withRipple || disableRipple || !animateClick) null
        else clickAnimation ?: indication ?: scale ?: spec ?: animationSpec ?: scaleAnim
            ?: scaleTransitionSpec ?: modifier
            ?: state?.let { focusState ->
                @Suppress("UNCHECKED_CAST")
                ClickAnimation.scaleByTouchState(remember { Animatable(1F) }, focusState as MutableState<TouchState>)
            }
            ?: ClickAnimation.scale(),
    onFocusChanged: ((Boolean) -> Unit)? = null,
    onTouchStateChange: ((Boolean) -> Unit)? = null,
    onPress: (() -> Unit)? = null,
    onRelease: (() -> Unit)? = null,
): Modifier {
    // onCall wins over aOnClick, which wins over onClick.
    val click = onCall ?: aOnClick ?: onClick
    // Without a handler alias, describedInteractionHandler builds one from the description and
    // click; a null description is passed as an empty string.
    val handler = interactionHandler ?: onInteractionHandler ?: describedInteractionHandler
        ?: ru.valvonex.tools.accessibility.describedInteractionHandler(description ?: "", null, click)
    // onFocusChanged takes precedence; onTouchStateChange is only a fallback and also receives
    // focus, not touch.
    val focusChanged = onFocusChanged ?: onTouchStateChange
    // The pointer block below is keyed on Unit and never restarts, so it reads the latest
    // callbacks through these states.
    val onPressState = rememberUpdatedState(onPress)
    val onReleaseState = rememberUpdatedState(onRelease)
    var result: Modifier = this
    // This sits before the delegated focusable, so it reports that element's focus as a Boolean.
    if (focusChanged != null) {
        result = result.onFocusChangedModifier { focusChanged(it.isFocused) }
    }
    if (onPress != null || onRelease != null) {
        // Press and release are watched without consuming, so the tap detector below still sees them.
        result = result.pointerInput(Unit) {
            awaitEachGesture {
                // It fires on any down, even an already consumed one, so onPress works alongside
                // the tap detector.
                awaitFirstDown(requireUnconsumed = false)
                onPressState.value?.invoke()
                // This returns on either up or cancellation, so onRelease runs after a cancelled
                // gesture too.
                waitForUpOrCancellation()
                onReleaseState.value?.invoke()
            }
        }
    }
    // The gate delay is fixed at 1000 ms here; only waitForClick or needWaitForClick changes how
    // long clicks stay blocked.
    return result.combinedClickable(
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
 * It extends Modifier.Companion, so each call starts a new chain that callers attach with then.
 * The callback runs on its key's KeyDown, and the returned handleEvents decides consumption. For
 * example, Enter with handleEvents false calls onDpadCenter and the key continues to parents.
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
        // Only KeyDown triggers a callback; every other event type passes on unconsumed.
        return@onKeyEvent false
    }
    val action = when (event.key) {
        Key.DirectionLeft -> onDpadLeft
        Key.DirectionUp -> onDpadUp
        Key.DirectionRight -> onDpadRight
        Key.DirectionDown -> onDpadDown
        // Enter is handled the same way as the D-pad center key.
        Key.DirectionCenter, Key.Enter -> onDpadCenter
        else -> return@onKeyEvent false
    }
    action()
    handleEvents
}

/**
 * Preview form whose arrow handlers tell whether they handled their key: a KeyDown is consumed
 * only when its handler returns true, so an unhandled arrow still reaches the children.
 */
@JvmName("onPreDpadEventConsuming")
public fun Modifier.onPreDpadEvent(
    onEventLeft: () -> Boolean = { false },
    onEventRight: () -> Boolean = { false },
    onEventUp: () -> Boolean = { false },
    onEventDown: () -> Boolean = { false },
): Modifier = onPreviewKeyEvent { event ->
    if (event.type != KeyEventType.KeyDown) {
        // Preview handlers run before the children's key handlers; non-KeyDown events always pass
        // through.
        return@onPreviewKeyEvent false
    }
    // Center and Enter are not mapped here, so they always reach the children.
    when (event.key) {
        Key.DirectionLeft -> onEventLeft()
        Key.DirectionUp -> onEventUp()
        Key.DirectionRight -> onEventRight()
        Key.DirectionDown -> onEventDown()
        else -> false
    }
}

/**
 * After erasure it has the same parameter types as the consuming form, hence the JvmName on that
 * form. This one consumes every arrow KeyDown.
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
    // The key is consumed even with a default empty callback. For example, an unset onDpadUp still
    // keeps Up from reaching the children.
    true
}

/**
 * Makes the element focusable through the requester that [focusRequester] gives, and keeps
 * [touchState] in step with it: Touched while a pointer is down, Focused while the element holds
 * focus, Idle otherwise. The press is watched without consuming, so clickables inside still see it.
 */
fun Modifier.touchAndFocus(
    touchState: MutableState<TouchState>,
    focusRequester: () -> FocusRequester,
): Modifier = composed(inspectorInfo = NoInspectorInfo) {
    // The requester is recomputed only when a different focusRequester lambda is passed.
    val requester = remember(focusRequester) { focusRequester() }
    // Focus is tracked apart from touchState because Touched hides it, and the release step needs
    // it to restore the right state.
    val isFocused = remember { mutableStateOf(false) }
    // onFocusChanged sits before focusable so it observes that focus target.
    focusRequesterModifier(requester)
        .onFocusChangedModifier {
            isFocused.value = it.isFocused
            // While a pointer is down, focus changes are recorded only in isFocused; the release
            // step below settles touchState.
            if (touchState.value != TouchState.Touched) {
                touchState.value = if (it.isFocused) TouchState.Focused else TouchState.Idle
            }
        }
        .focusable()
        .pointerInput(touchState) {
            awaitEachGesture {
                awaitFirstDown(requireUnconsumed = false)
                touchState.value = TouchState.Touched
                waitForUpOrCancellation()
                // Example: a focused element that is tapped goes Focused, Touched, then Focused
                // again; an unfocused one ends Idle.
                touchState.value = if (isFocused.value) TouchState.Focused else TouchState.Idle
            }
        }
}
