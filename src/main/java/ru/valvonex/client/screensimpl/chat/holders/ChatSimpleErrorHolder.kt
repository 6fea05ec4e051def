/*
 * Shows a simple error item by handing its ChatSimpleErrorState to the layout binding through
 * setVm, so everything displayed is driven by the layout's bindings. The holder registers no click
 * callbacks, releases nothing on recycle, offers no view for focus and reports itself as not
 * snapped.
 */
package ru.valvonex.client.screensimpl.chat.holders

import android.view.View
import ru.valvonex.client.screensimpl.chat.ChatRecyclerItemAnimator
import ru.valvonex.client.screensimpl.chat.state.ChatSimpleErrorState
import ru.valvonex.screenchat.databinding.ChatSimpleErrorLayoutBinding

class ChatSimpleErrorHolder(layoutBinding: ChatSimpleErrorLayoutBinding, chatRecyclerItemAnimator: ChatRecyclerItemAnimator) : ChatItemHolder<ChatSimpleErrorLayoutBinding, ChatSimpleErrorState>(layoutBinding, chatRecyclerItemAnimator) {

    override fun bindState(binding: ChatSimpleErrorLayoutBinding, state: ChatSimpleErrorState) {
        binding.setVm(state)
    }

    override fun createClicksCallbacks(binding: ChatSimpleErrorLayoutBinding) {}

    override fun recycleViews(binding: ChatSimpleErrorLayoutBinding) {
    }

    override fun provideViewForFocus(): View? {
        return null
    }


    override fun isSnapped(): Boolean? {
        return false
    }
}
