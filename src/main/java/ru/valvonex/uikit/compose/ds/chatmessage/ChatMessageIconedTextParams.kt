/*
 * Carries a title, an icon item, optional extra text, focus and a click handler for an
 * icon-with-text chat row.
 */
package ru.valvonex.uikit.compose.ds.chatmessage

import androidx.compose.runtime.Immutable
import ru.valvonex.uikit.compose.DpadFocusRequester
import ru.valvonex.uikit.utils.SoleaItem

/**
 * Only title and soleaItem are required, and onClick defaults to a no-op.
 */
@Immutable
data class ChatMessageIconedTextParams(
    val title: String,
    val soleaItem: SoleaItem,
    val extra: String? = null,
    val focusRequester: DpadFocusRequester? = null,
    var onClick: () -> Unit = {}
)
