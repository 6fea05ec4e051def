package ru.valvonex.client.screensimpl.chat.repository.scenarios

import ru.valvonex.client.screensimpl.chat.state.ChatItemState
import ru.valvonex.client.screensimpl.chat.state.ChatResultState

/**
 * A null resultState counts as not successful.
 */
internal val ChatItemState.chatResultNotSuccess: Boolean
    get() = this is ChatResultState && !(resultState?.isSuccess ?: false)

/**
 * Элемент является результатом, но не результатом "Успешно".
 */
internal object ChatResultNotSuccessFilter : (ChatItemState) -> Boolean {

    /**
     * Элемент является результатом, но не результатом "Успешно".
     */
    override fun invoke(item: ChatItemState): Boolean {
        // A result whose resultState is null counts as not successful and passes. Items that are
        // not ChatResultState never pass.
        return item is ChatResultState && item.resultState?.isSuccess != true
    }
}
