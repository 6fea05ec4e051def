/*
 * Shows the chat item with the result of a registration call. bindState applies the state and
 * makes the continue button fire a Continue event with the row's position. The item has no view to
 * focus, no click callbacks at creation, nothing to release on recycle, and reports itself as not
 * snapped.
 */
package ru.valvonex.client.screensimpl.chat.holders

import android.view.View
import ru.valvonex.client.screensimpl.chat.ChatRecyclerItemAnimator
import ru.valvonex.client.screensimpl.chat.events.ChatEvents
import ru.valvonex.client.screensimpl.chat.state.ChatRegisterCallResultState
import ru.valvonex.screenchat.databinding.ChatRegisterCallResultLayoutBinding

class ChatRegisterCallResultHolder(
    layout: ChatRegisterCallResultLayoutBinding,
    chatRecyclerItemAnimator: ChatRecyclerItemAnimator
) : ChatItemHolder<ChatRegisterCallResultLayoutBinding, ChatRegisterCallResultState>(
    layout,
    chatRecyclerItemAnimator
) {

    override fun isSnapped() = false

    override fun provideViewForFocus(): View? = null

    override fun createClicksCallbacks(binding: ChatRegisterCallResultLayoutBinding) {
        // there's nothing to do
    }

    override fun bindState(binding: ChatRegisterCallResultLayoutBinding, state: ChatRegisterCallResultState) {
        binding.setVm(state)
        // The listener is set again on each bind, and adapterPosition is read at click time, so a
        // reused view reports its current row.
        binding.continueButton.setOnClickListener { bus.fireEvent(ChatEvents.Continue(adapterPosition)) }
    }

    override fun recycleViews(binding: ChatRegisterCallResultLayoutBinding) {
        // empty
    }
}
