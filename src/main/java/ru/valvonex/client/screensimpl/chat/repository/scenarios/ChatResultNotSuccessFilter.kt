package ru.valvonex.client.screensimpl.chat.repository.scenarios

import ru.valvonex.client.screensimpl.chat.state.ChatItemState
import ru.valvonex.client.screensimpl.chat.state.ChatResultState

/**
 * A null resultState counts as not successful.
 */
internal val ChatItemState.chatResultNotSuccess: Boolean
    get() = this is ChatResultState && !(resultState?.isSuccess ?: false)
