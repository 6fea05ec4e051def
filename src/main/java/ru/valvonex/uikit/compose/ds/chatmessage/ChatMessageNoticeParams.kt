/*
 * Pairs a chat notice's text with its DsColor.
 */
package ru.valvonex.uikit.compose.ds.chatmessage

import androidx.compose.runtime.Immutable
import ru.valvonex.dskt.generated.atom.DsColor

/**
 * Both fields are required and have no defaults.
 */
@Immutable
data class ChatMessageNoticeParams(
    val notice: String,
    val noticeColor: DsColor
)
