/*
 * Shows a chat item whose only control fires a SwitchToSmsEvent on the shared bus; the bound state
 * is just handed to the layout binding.
 */
package ru.valvonex.client.screensimpl.chat.holders

import android.view.View
import ru.valvonex.client.screensimpl.chat.ChatRecyclerItemAnimator
import ru.valvonex.client.screensimpl.chat.events.ChatEvents
import ru.valvonex.client.screensimpl.chat.state.ChatSwitchToSmsState
import ru.valvonex.screenchat.databinding.ChatSwitchToSmsLayoutBinding

class ChatSwitchToSmsHolder(
    layoutBinding: ChatSwitchToSmsLayoutBinding,
    chatRecyclerItemAnimator: ChatRecyclerItemAnimator,
) : ChatItemHolder<ChatSwitchToSmsLayoutBinding, ChatSwitchToSmsState>(layoutBinding, chatRecyclerItemAnimator) {

    /**
     * Snapped status comes from the state held by LayoutBinding, so it is null when that state is
     * null.
     */
    override fun isSnapped(): Boolean? = LayoutBinding.mState?.isSnapped

    override fun bindState(binding: ChatSwitchToSmsLayoutBinding, state: ChatSwitchToSmsState) {
        binding.setState(state)
    }

    override fun createClicksCallbacks(binding: ChatSwitchToSmsLayoutBinding) = binding.run {
        // The event carries no data, so each click sends a fresh, identical event.
        switchToSms.setOnClickListener { bus.fireEvent(ChatEvents.SwitchToSmsEvent()) }
    }
    override fun recycleViews(binding: ChatSwitchToSmsLayoutBinding) = binding.run {
    }

    override fun provideViewForFocus(): View? {
        return null
    }
}
