/*
 * Holds a chat message avatar's profile, its click callback, which does nothing by default, and
 * optional D-pad focus.
 */
package ru.valvonex.uikit.compose.ds.chatmessage

import androidx.compose.runtime.Immutable
import ru.valvonex.uikit.compose.DpadFocusRequester
import ru.valvonex.uikit.compose.ds.DsKitAvatarProfile

@Immutable
class ChatMessageAvatarParams(
    val avatarProfile: DsKitAvatarProfile,
    val onAvatarClick: () -> Unit = {},
    val avatarFocusRequester: DpadFocusRequester? = null
)
