/*
 * Groups a chat message switcher's observable checked state, its click callback and an optional
 * factory that returns a DpadFocusRequester when called.
 */
package ru.valvonex.uikit.compose.ds.chatmessage

import androidx.compose.runtime.Immutable
import androidx.compose.runtime.MutableState
import ru.valvonex.uikit.compose.DpadFocusRequester

@Immutable
public data class ChatMessageSwitcherParams(
    val checked: MutableState<Boolean>,
    val onClick: () -> Unit,
    val focusRequester: (() -> DpadFocusRequester)? = null,
)
