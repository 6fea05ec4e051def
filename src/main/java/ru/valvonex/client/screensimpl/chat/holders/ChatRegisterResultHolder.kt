/*
 * Shows the chat item with the registration result, including an avatar. bindState applies the
 * state and makes the continue button fire a Continue event with the row's position. There is no
 * focus view and no click callbacks at creation, and the item reports itself as not snapped. On
 * recycle it releases the avatar's image.
 */
package ru.valvonex.client.screensimpl.chat.holders

import android.view.View
import ru.valvonex.client.screensimpl.chat.ChatRecyclerItemAnimator
import ru.valvonex.client.screensimpl.chat.events.ChatEvents
import ru.valvonex.client.screensimpl.chat.state.ChatRegisterResultState
import ru.valvonex.screenchat.databinding.ChatRegisterResultLayoutBinding
import ru.valvonex.tools.imagefetcher.ApplyImageToViewCallback

class ChatRegisterResultHolder(
    layout: ChatRegisterResultLayoutBinding,
    chatRecyclerItemAnimator: ChatRecyclerItemAnimator
) : ChatItemHolder<ChatRegisterResultLayoutBinding, ChatRegisterResultState>(
    layout,
    chatRecyclerItemAnimator
) {

    override fun isSnapped() = false

    override fun provideViewForFocus(): View? = null

    override fun createClicksCallbacks(binding: ChatRegisterResultLayoutBinding) {
    }


    override fun bindState(binding: ChatRegisterResultLayoutBinding, state: ChatRegisterResultState) {
        binding.setVm(state)
        binding.continueButton.setOnClickListener { bus.fireEvent(ChatEvents.Continue(adapterPosition)) }
    }

    override fun recycleViews(binding: ChatRegisterResultLayoutBinding) {
        // Frees the profile image bitmap when the view is recycled, so a reused row does not keep
        // the previous avatar's bitmap.
        ApplyImageToViewCallback.clearBitmapAndRecycle(binding.avatar.avatar.getProfileImageView())
    }
}
