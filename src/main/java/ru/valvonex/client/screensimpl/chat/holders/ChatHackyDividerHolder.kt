/*
 * Connects a chat divider item to the shared chat holder base and its item animator without adding
 * behaviour: nothing from the state or binding is shown, there are no click callbacks, nothing to
 * recycle, and no focus or snap answer.
 */
package ru.valvonex.client.screensimpl.chat.holders

import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import androidx.databinding.ViewDataBinding
import ru.valvonex.client.screensimpl.chat.ChatRecyclerItemAnimator
import ru.valvonex.client.screensimpl.chat.state.ChatHackyDividerState
import ru.valvonex.models.screen.state.ScreenState
import ru.valvonex.screenchat.databinding.ChatHackyDividerLayoutBinding

@StabilityInferred(parameters = 0)
class ChatHackyDividerHolder(
    layoutBinding: ChatHackyDividerLayoutBinding,
    animator: ChatRecyclerItemAnimator,
) : ChatItemHolder<ChatHackyDividerLayoutBinding, ChatHackyDividerState>(
    layoutBinding,
    animator,
) {

    /**
     * Reads no field of the state, so every divider looks the same whatever state it is given.
     */
    override fun bindState(binding: ChatHackyDividerLayoutBinding, currentState: ChatHackyDividerState) {
        binding as ChatHackyDividerLayoutBinding
        currentState as ChatHackyDividerState
    }

    override fun recycleViews(binding: ChatHackyDividerLayoutBinding) {
        binding as ChatHackyDividerLayoutBinding
    }

    override fun createClicksCallbacks(binding: ChatHackyDividerLayoutBinding) {
        binding as ChatHackyDividerLayoutBinding
    }

    /**
     * Offers no view of this item for focus.
     */
    override fun provideViewForFocus(): View? = null
    /**
     * Gives null for the snapped check instead of true or false.
     */
    override fun isSnapped(): Boolean? = null
}
