/*
 * Shows a simple message item by passing its ChatSimpleMessageState to the layout binding through
 * setVm, so the layout's own bindings produce all the displayed content. The holder has no click
 * callbacks and nothing to release on recycle, returns no focus view and always reports that it is
 * not snapped.
 */
package ru.valvonex.client.screensimpl.chat.holders

import android.view.View
import ru.valvonex.client.screensimpl.chat.ChatRecyclerItemAnimator
import ru.valvonex.client.screensimpl.chat.state.ChatSimpleMessageState
import ru.valvonex.screenchat.databinding.ChatSimpleMessageLayoutBinding

class ChatSimpleMessageHolder(layoutBinding: ChatSimpleMessageLayoutBinding, chatRecyclerItemAnimator: ChatRecyclerItemAnimator) : ChatItemHolder<ChatSimpleMessageLayoutBinding, ChatSimpleMessageState>(layoutBinding, chatRecyclerItemAnimator) {

    override fun bindState(binding: ChatSimpleMessageLayoutBinding, state: ChatSimpleMessageState) {
        binding.setVm(state)
    }

    override fun createClicksCallbacks(binding: ChatSimpleMessageLayoutBinding) {}

    override fun recycleViews(binding: ChatSimpleMessageLayoutBinding) {
    }

    override fun provideViewForFocus(): View? {
        return null
    }

    override fun isSnapped(): Boolean? {
        return false
    }
}
