package ru.valvonex.client.screensimpl.chat.repository.scenarios

import ru.valvonex.client.screensimpl.chat.state.ChatItemState
import ru.valvonex.client.screensimpl.chat.state.ChatResultState

// Matches result items that are missing a result or did not succeed
internal object SetupSixOnEnterPredicate : Function1<ChatItemState, Boolean> {

    override fun invoke(it: ChatItemState): Boolean {
        // isSuccess != true treats null and false alike, and only true keeps the item.
        return it is ChatResultState && it.resultState?.isSuccess != true
    }
}
