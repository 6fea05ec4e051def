/*
 * Holds a chat message badge's text, plus an optional SoleaItem that stays null when omitted.
 */
package ru.valvonex.uikit.compose.ds.chatmessage

import androidx.compose.runtime.Immutable
import ru.valvonex.uikit.utils.SoleaItem

@Immutable
public data class ChatMessageTextBadgeParams(
    val badgeText: String,
    val soleaItem: SoleaItem? = null,
)
