package ru.valvonex.client.screensimpl.chat.holders

import android.view.View
import ru.valvonex.client.screens.adapter.SubscribableScreenViewHolder
import ru.valvonex.client.screensimpl.chat.events.ChatInputFocusChangeEvent
import ru.valvonex.client.screensimpl.chat.state.ChatItemState
import ru.valvonex.uikit.input.UiKitInput

/**
 * Reports a chat input focused by the user on the holder's bus, as the auth holder's input does,
 * while the item's state is neither loading nor in error.
 */
class ChatAuthHolderFocusChangeListener(
    private val state: ChatItemState,
    private val holder: SubscribableScreenViewHolder<*, *>,
) : UiKitInput.OnInputFocusChangeListener {

    override fun onFocusChange(v: View, hasFocus: Boolean, isFocusedFromUser: Boolean, text: String?) {
        if (hasFocus && isFocusedFromUser && !state.isLoading && !state.isError) {
            holder.bus?.fireEvent(ChatInputFocusChangeEvent())
        }
    }
}
