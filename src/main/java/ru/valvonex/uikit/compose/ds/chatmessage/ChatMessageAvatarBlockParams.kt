package ru.valvonex.uikit.compose.ds.chatmessage

import androidx.compose.runtime.Immutable
import ru.valvonex.uikit.compose.DpadFocusRequester
import ru.valvonex.uikit.compose.ds.DsKitAvatarProfile

/**
 * Данные для отображения блока аватара в сообщении.
 * @param avatarProfile профиль пользователя для отображения аватара
 * @param avatarCaption подпись, отображаемая под аватаром.
 */
@Immutable
data class ChatMessageAvatarBlockParams(
    val avatarProfile: DsKitAvatarProfile,
    val onAvatarClick: () -> Unit = {},
    val avatarFocusRequester: DpadFocusRequester? = null,
    val avatarCaption: String? = null,
)
