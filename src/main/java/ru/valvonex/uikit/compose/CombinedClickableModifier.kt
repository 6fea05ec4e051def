/*
 * Builds a Compose Modifier that combines tap, long press, D-pad key clicks, focus handling, an
 * optional scale animation and accessibility semantics for one component. invoke remembers
 * per-composition state: the focus and pressed flags, the anchor flag, mirrors of the enabled
 * flags and the last click time. It hands these same objects to the launched effect, the focus
 * filter, the key handler and the pointer input, so all of them read and write shared state. The
 * chain is built in a fixed order: animation first, then view properties, focus, keys and pointer
 * input, with semantics last.
 */
package ru.valvonex.uikit.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalHapticFeedback
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.jvm.internal.Ref
import ru.valvonex.constants.AppConfiguration
import ru.valvonex.dskt.TouchState
import ru.valvonex.ext.contentDescription
import ru.valvonex.ext.mergeDescendants
import ru.valvonex.tools.accessibility.DescribedInteractionHandler

private class CombinedClickableModifier(
    private val onLongClickRelease: () -> Unit,
    private val onLongClick: ((ComposeViewProperties) -> Unit)?,
    private val interactionHandler: DescribedInteractionHandler,
    private val focusRequester: DpadFocusRequester,
    private val animateClick: Boolean,
    private val animation: ClickAnimation,
    private val enabled: Boolean,
    private val clickEnabled: Boolean,
    private val needWaitForClick: Boolean,
    private val debounceInterval: Long,
    private val hapticEnabled: Boolean,
    private val ignoreFocus: Boolean,
    private val outTouchState: MutableState<TouchState>,
    private val onFocusChanged: ((Boolean) -> Unit)?,
    private val animateFocus: Boolean,
) {

    /**
     * This is a composable, so it can only be called during composition, and it must be called the
     * same way on every pass so that its remember slots line up.
     */
    @Composable
    fun invoke(modifier: Modifier): Modifier {
        val coroutineScope = rememberCoroutineScope()
        // Updated state lets the long-lived effect and the pointer coroutine reach the newest
        // callbacks without being restarted.
        val updatedOnLongClickRelease by rememberUpdatedState(newValue = onLongClickRelease)
        val updatedOnLongClick by rememberUpdatedState(newValue = onLongClick)
        // The action is looked up each time this runs, so a null accessibility action turns the
        // click into a no-op.
        val updatedOnClick by rememberUpdatedState(newValue = {
            interactionHandler.accessibilityAction.action?.invoke()
        })

        val rawHaptic = LocalHapticFeedback.current
        // When haptics are disabled this is null, and every consumer below receives null.
        val haptic = rawHaptic.takeIf { hapticEnabled }
        val componentViewProperties = remember {
            ComposeViewProperties()
        }

        // The flag is seeded from the requester's current focus and is re-created whenever a
        // different requester is passed.
        val isFocused = remember(focusRequester) {
            mutableStateOf(focusRequester.mIsFocused.get())
        }

        val isPressed = remember {
            mutableStateOf(false)
        }

        // A plain AtomicBoolean rather than state, so flipping it from key, focus or pointer
        // handlers does not trigger recomposition.
        val isAnchor = remember {
            AtomicBoolean(false)
        }

        val writeStateOnFocusChanged = remember(isFocused, focusRequester) {
            writeStateLambda(outTouchState, isPressed, isFocused)
        }

        // Null unless both animateClick and the scale-on-touch restriction are on; every animation
        // step downstream is then skipped.
        val scaleAnimation = animation.takeIf {
            animateClick && AppConfiguration.Restrictions.Qualitative.QualitativeRestriction.SCALE_ON_TOUCH_AND_FOCUS.isOn
        }

        // Keyed on the value, so each change to enabled produces a new state object, which in turn
        // invalidates waitForClick.
        val enabledState = remember(enabled) {
            mutableStateOf(enabled)
        }

        val clickEnabledState = remember(clickEnabled) {
            mutableStateOf(clickEnabled)
        }

        // Remembered without keys, so the debounce time survives changes to the enabled flags; 0
        // means no click has been recorded yet.
        val clickDebounceLastClickTimeState = remember {
            mutableLongStateOf(0)
        }

        val waitForClick = remember(
            needWaitForClick,
            debounceInterval,
            enabledState,
            enabled,
            clickEnabledState,
            clickEnabled
        ) {
            waitForClickLambda(
                needWaitForClick,
                debounceInterval,
                enabledState,
                enabled,
                clickEnabledState,
                clickEnabled
            )
        }

        // Changing any of these keys cancels the running effect and starts a new one. The
        // delegated callbacks are passed by value here, so they are read once, when the effect
        // starts.
        LaunchedEffect(
            enabled,
            clickEnabled,
            hapticEnabled,
            animation,
            focusRequester
        ) {
            combinedClickableEffect(
                focusRequester,
                updatedOnLongClick,
                updatedOnLongClickRelease,
                coroutineScope,
                enabledState,
                clickEnabledState,
                scaleAnimation,
                haptic,
                updatedOnClick,
                waitForClick,
                componentViewProperties
            )
        }

        // The animation modifier, when present, is the first element of the chain.
        return (scaleAnimation?.animationModifier(Modifier) ?: Modifier)
            .run {
                // View properties are only needed for the long click callback
                if (onLongClick != null)
                    // This fills componentViewProperties, the object that the long-click callback
                    // later receives.
                    readViewProperties(componentViewProperties)
                else
                    this
            }
            .conditional(
                !ignoreFocus,
                {
                    // Added only when ignoreFocus is false, so components that ignore focus get no
                    // focus filter at all.
                    combinedClickableFilter(
                        focusRequester,
                        enabled,
                        isFocused,
                        writeStateOnFocusChanged,
                        onFocusChanged,
                        animateFocus,
                        isAnchor,
                        coroutineScope,
                        scaleAnimation
                    )
                },
                null
            )
            .onKeyEvent(
                DpadClickHandler(
                    actionDownCounter = Ref.IntRef(),
                    onClick = {
                        onInteractionStart(isAnchor = isAnchor, focusRequester = focusRequester)
                    },
                    onLongClick = remember(focusRequester) {
                        {
                            // Unlike the click path, the long click passes no isAnchor flag.
                            onInteractionStart(focusRequester = focusRequester)
                        }
                    }
                )
            )
            .pointerInput(
                enabled,
                clickEnabled
            ) {
                // The pointer coroutine restarts only when enabled or clickEnabled changes.
                // Wrapping the long click in a lambda means the current callback is read at the
                // moment of the press.
                combinedClickablePointerInput(
                    { updatedOnLongClick?.invoke(componentViewProperties) },
                    haptic,
                    coroutineScope,
                    enabledState,
                    clickEnabledState,
                    scaleAnimation,
                    componentViewProperties,
                    waitForClick,
                    needWaitForClick,
                    debounceInterval,
                    isAnchor,
                    isPressed,
                    focusRequester,
                    writeStateOnFocusChanged,
                    updatedOnClick,
                    updatedOnLongClickRelease,
                    clickDebounceLastClickTimeState
                )
            }
            .run {
                // With a label, the node gets an explicit description and role; without one, its
                // children's semantics are merged into it.
                val label = interactionHandler.accessibilityAction.label
                if (label != null)
                    contentDescription(
                        label = label,
                        role = interactionHandler.role
                    )
                else
                    mergeDescendants()
            }
    }
}
