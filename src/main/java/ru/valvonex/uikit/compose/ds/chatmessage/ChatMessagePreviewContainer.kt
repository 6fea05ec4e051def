/*
 * Groups a comment string with the preview items of a chat message.
 */
package ru.valvonex.uikit.compose.ds.chatmessage

import androidx.compose.runtime.Immutable
import ru.valvonex.uikit.compose.ImmutableArray

/**
 * Neither field has a default, so callers must supply both.
 */
@Immutable
data class ChatMessagePreviewContainer(
    val comment: String,
    val items: ImmutableArray<ChatMessagePreviewItem>
)
