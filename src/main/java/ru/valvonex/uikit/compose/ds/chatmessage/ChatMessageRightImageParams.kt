/*
 * Holds the URL of the image shown on a chat message's right side.
 */
package ru.valvonex.uikit.compose.ds.chatmessage

import androidx.compose.runtime.Immutable

@Immutable
class ChatMessageRightImageParams(
    val imageUrl: String,
)
