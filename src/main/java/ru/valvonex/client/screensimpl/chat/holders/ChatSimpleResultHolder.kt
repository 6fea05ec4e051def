/*
 * Shows a chat item with a message and two buttons, filled from a ChatSimpleResultState. bindState
 * hands the state to the layout, styles the message and wires each button to its own action. The
 * item never reports itself as snapped, offers no focus view and clears its showcase icon on
 * recycle.
 */
package ru.valvonex.client.screensimpl.chat.holders

import android.view.View
import ru.valvonex.client.screensimpl.chat.ChatRecyclerItemAnimator
import ru.valvonex.client.screensimpl.chat.state.ChatSimpleResultState
import ru.valvonex.screenchat.databinding.ChatSimpleResultLayoutBinding

class ChatSimpleResultHolder(
    layoutBinding: ChatSimpleResultLayoutBinding,
    chatRecyclerItemAnimator: ChatRecyclerItemAnimator,
) : ChatItemHolder<ChatSimpleResultLayoutBinding, ChatSimpleResultState>(layoutBinding, chatRecyclerItemAnimator) {

    override fun isSnapped(): Boolean? = false

    override fun bindState(binding: ChatSimpleResultLayoutBinding, state: ChatSimpleResultState) {
        binding.setVm(state)
        val messageStyle = state.messageStyle
        binding.chatMessage.setStyle(messageStyle)
        // Both listeners read adapterPosition when the click happens, not at bind time, so an item
        // that has moved passes its current position.
        binding.button1.setOnClickListener {
            ChatButtonHolder.createButtonClickListener(
                it,
                state.buttonActionPrimary,
                bus,
                adapterPosition
            )
        }
        binding.button2.setOnClickListener {
            ChatButtonHolder.createButtonClickListener(
                it,
                state.buttonActionSecondary,
                bus,
                adapterPosition
            )
        }
    }

    override fun createClicksCallbacks(binding: ChatSimpleResultLayoutBinding) = binding.run {
    }

    override fun provideViewForFocus(): View? {
        return null
    }

    override fun recycleViews(binding: ChatSimpleResultLayoutBinding) {
        binding.showcase.setIcon(null)
    }
}
