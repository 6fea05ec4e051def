/*
 * Shows the chat item that offers a password reset. The reset link is wired once at creation to
 * fire a ResetPassword event, and bindState only applies the state. The link is also returned as
 * the view to block while loading. There is no focus view and nothing to release on recycle, and
 * isSnapped returns null rather than a boolean.
 */
package ru.valvonex.client.screensimpl.chat.holders

import android.view.View
import ru.valvonex.client.screensimpl.chat.ChatRecyclerItemAnimator
import ru.valvonex.client.screensimpl.chat.events.ChatEvents
import ru.valvonex.client.screensimpl.chat.state.ChatResetPasswordState
import ru.valvonex.screenchat.databinding.ChatResetPasswordLayoutBinding

class ChatResetPasswordHolder(
    layout: ChatResetPasswordLayoutBinding,
    chatRecyclerItemAnimator: ChatRecyclerItemAnimator
) : ChatItemHolder<ChatResetPasswordLayoutBinding, ChatResetPasswordState>(
    layout,
    chatRecyclerItemAnimator
) {

    override fun isSnapped() = null

    override fun provideViewForFocus(): View? = null

    override fun createClicksCallbacks(binding: ChatResetPasswordLayoutBinding) {
        // Set once when the holder is created, since the event carries no position or state and
        // needs no rebinding.
        binding.ictResetPassword.setOnClickListener { bus.fireEvent(ChatEvents.ResetPassword()) }
    }

    override fun bindState(binding: ChatResetPasswordLayoutBinding, state: ChatResetPasswordState) {
        binding.setVm(state)
    }

    override fun recycleViews(binding: ChatResetPasswordLayoutBinding) {
        // empty
    }

    /**
     * The reset link is the only view this item blocks while a load is running.
     */
    override fun provideBlockingViewsOnLoading(): Array<View> =
        arrayOf<View>(LayoutBinding.ictResetPassword)
}
