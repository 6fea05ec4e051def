/*
 * Immutable description of one profile entry. The defaults give profileId -1 and no title or
 * avatar, with the entry visible and clickable and its switcher enabled and checked.
 */
package ru.valvonex.client.screensimpl.chat.state

import ru.valvonex.models.auth.ProfileAvatar

data class ChatProfileState(
    val profileId: Long = -1L,
    val title: String? = null,
    val isChild: Boolean = false,
    val isSwitcherEnabled: Boolean = true,
    val isSwitcherChecked: Boolean = true,
    val isClickable: Boolean = true,
    val isVisible: Boolean = true,
    val avatar: ProfileAvatar? = null,
    val isPinCodeEnabled: Boolean = false,
)
