/*
 * Wires a DpadFocusRequester's listener slots so that later clicks, long clicks and long-click
 * releases on the requester are routed to ClickListener, LongClickListener or NoLongClickListener,
 * and ReleaseClickLauncher. All of them get the same coroutine scope, animation, enable flags and
 * waitForClick function, so they act on shared state. setup has to run before the requester
 * invokes any of these slots.
 */
package ru.valvonex.uikit.compose

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.hapticfeedback.HapticFeedback
import kotlin.reflect.KFunction
import kotlinx.coroutines.CoroutineScope

class CombinedClickableSetup(
    private val focusRequester: DpadFocusRequester,
    private val onLongClickState: State<((ComposeViewProperties) -> Unit)?>,
    private val onLongClickReleaseState: State<(() -> Unit)?>,
    private val coroutineScope: CoroutineScope,
    private val isEnabled: MutableState<Boolean>,
    private val isClickEnabled: MutableState<Boolean>,
    private val clickAnimation: ClickAnimation?,
    private val haptic: HapticFeedback,
    private val onClickState: State<KFunction<Boolean>>,
    private val waitForClick: suspend () -> Unit,
    private val viewProperties: ComposeViewProperties,
) {
    fun setup() {
        // The click listener is replaced on every call, whatever the callbacks hold.
        focusRequester.mOnClickListener =
            ClickListener(
                coroutineScope = coroutineScope,
                isEnabled = isEnabled,
                isClickEnabled = isClickEnabled,
                clickAnimation = clickAnimation,
                haptic = haptic,
                onClickState = onClickState,
                focusRequester = focusRequester,
                waitForClick = waitForClick,
            )

        // The State value is read only at setup time, so if the callback later turns null or
        // non-null, the slot keeps this choice until setup runs again.
        if (onLongClickState.value != null) {
            focusRequester.mOnLongClickListener =
                LongClickListener(
                    coroutineScope = coroutineScope,
                    isEnabled = isEnabled,
                    isClickEnabled = isClickEnabled,
                    clickAnimation = clickAnimation,
                    haptic = haptic,
                    onLongClickState = onLongClickState,
                    viewProperties = viewProperties,
                    onLongClickReleaseState = onLongClickReleaseState,
                    focusRequester = focusRequester,
                    waitForClick = waitForClick,
                )
        } else {
            focusRequester.mOnLongClickListener = NoLongClickListener
        }
        // With no release callback this slot is left untouched and keeps its earlier value, while
        // the long-click slot above is overwritten in both cases.
        if (onLongClickReleaseState.value != null) {
            focusRequester.mOnReleaseLongClickListener =
                ReleaseClickLauncher(
                    coroutineScope = coroutineScope,
                    onLongClickReleaseState = onLongClickReleaseState,
                    clickAnimation = clickAnimation,
                    focusRequester = focusRequester,
                    waitForClick = waitForClick,
                )
        }
    }
}
