package ru.valvonex.uikit.compose

import androidx.compose.foundation.focusable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.semantics.semantics

import ru.valvonex.utils.ThreadUtils
import ru.valvonex.utils.Tracer

/**
 * Установка [onKeyEvent] и [onFocusChanged] для отслеживания нажатий пультов и перепривязка фокуса
 */
internal fun Modifier.dpad(
    controller: DpadFocusController,
): Modifier {
    // focusRequester precedes focusable so it attaches to that focus target. onFocusChanged,
    // placed above it, observes the focusable's state.
    return this
        .onKeyEvent(controller.onKeyEventHandlerIfEnabled)
        .onFocusChanged { focusState -> controller.onSelfFocusChanged(focusState) }
        .focusRequester(controller.mSelfFocusRequester)
        .focusable()
}

/**
 * Обработка фокуса и работа с ним для [enabled] или [requester].
 *
 * @param[enabled] allow/disallow focus for the element.
 * @param[postRequest] request the custom focus in a task posted to the main thread, after the
 * current focus change has settled, instead of at once.
 * @param[mOnFocusChangedListener] for additional event handling of focus changes.
 */
fun Modifier.dpadFocusRequester(
    requester: DpadFocusRequester,
    enabled: Boolean = true,
    mOnFocusChangedListener: (Boolean) -> Unit,
): Modifier = dpadFocusRequester(requester, enabled, false, mOnFocusChangedListener)

/** As above; [postRequest] has no default, so three positional arguments keep naming the listener. */
fun Modifier.dpadFocusRequester(
    requester: DpadFocusRequester,
    enabled: Boolean = true,
    postRequest: Boolean,
    mOnFocusChangedListener: (Boolean) -> Unit,
): Modifier {

    return this
        .onFocusChanged(
            onFocusChanged = { focusState ->
                if (focusState.isFocused) {
                    // Custom focus is requested only while the requester's focus manager is
                    // active. Otherwise the call stack is logged and nothing else happens.
                    if (requester.checkIsFocusManagerActive()) {
                        if (postRequest) {
                            ThreadUtils.postOnUiThread { requester.requestCustomFocus() }
                        } else {
                            requester.requestCustomFocus()
                        }
                    } else {
                        Tracer.logCallStack(
                            "focus manager not active", requester.pos,
                            requester.logTag, requester.logTagPage, requester.aTestTag
                        )
                    }
                }
            },
        )
        .focusRequester(requester.mNativeFocusRequester.value)
        .focusable(enabled)
        .semantics { }
        .also {
            // The listener is assigned each time the modifier is built, replacing any previous
            // one.
            requester.mOnFocusChangedListener = mOnFocusChangedListener
        }
}
