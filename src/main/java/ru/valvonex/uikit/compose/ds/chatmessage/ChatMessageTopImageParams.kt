/*
 * Holds the URL of the image shown at the top of a chat message.
 */
package ru.valvonex.uikit.compose.ds.chatmessage

import androidx.compose.runtime.Immutable

@Immutable
class ChatMessageTopImageParams(
    val imageUrl: String,
)
