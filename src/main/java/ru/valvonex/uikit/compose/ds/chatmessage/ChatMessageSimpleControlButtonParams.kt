/*
 * Configures a chat message control button: style, size, a nullable soleaItem and the click
 * handler must be passed, while the caption is optional.
 */
package ru.valvonex.uikit.compose.ds.chatmessage

import androidx.compose.runtime.Immutable
import ru.valvonex.dskt.generated.organism.DsSimpleControlButton
import ru.valvonex.uikit.compose.DpadFocusRequester
import ru.valvonex.uikit.utils.SoleaItem

/**
 * Focus is supplied as a function that returns a requester, not as a requester itself, and may be
 * left null.
 */
@Immutable
class ChatMessageSimpleControlButtonParams(
    val styleIn: DsSimpleControlButton.Style.BaseStyle,
    val sizeIn: DsSimpleControlButton.Size.BaseSize,
    val soleaItem: SoleaItem?,
    val onClick: () -> Unit,
    val captionText: String? = null,
    val focusRequester: (() -> DpadFocusRequester)? = null,
)
