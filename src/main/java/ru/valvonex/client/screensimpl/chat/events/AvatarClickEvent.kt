package ru.valvonex.client.screensimpl.chat.events

import ru.valvonex.client.arch.event.ScreenEvent

/**
 * Событие нажатия на иконку профиля при выборе аватара чатика
 */
class AvatarClickEvent(
    val position: Int,
    val avatarGroupTitle: String,
    val avatarGroupPosition: Int
) : ScreenEvent()
