/*
 * Binds a chat action-button item: the state becomes the layout's view model, its style goes onto
 * the button, and a click posts ActionData with the state's index on the bus. The base-class hooks
 * then read that same bound state through LayoutBinding.mVm. The enabled status comes from it, and
 * a pending perform-click flag is consumed once. The button is the view blocked while loading.
 */
package ru.valvonex.client.screensimpl.chat.holders

import android.view.View
import ru.valvonex.client.screensimpl.chat.ChatRecyclerItemAnimator
import ru.valvonex.client.screensimpl.chat.events.ChatEvents
import ru.valvonex.client.screensimpl.chat.state.ChatActionButtonState
import ru.valvonex.screenchat.databinding.ChatActionButtonLayoutBinding

class ChatActionButtonHolder(layoutBinding: ChatActionButtonLayoutBinding, chatRecyclerItemAnimator: ChatRecyclerItemAnimator) : ChatItemHolder<ChatActionButtonLayoutBinding, ChatActionButtonState>(layoutBinding, chatRecyclerItemAnimator) {
    override fun bindState(binding: ChatActionButtonLayoutBinding, state: ChatActionButtonState) {
        // This must run first, because provideEnabledState and provideViewForPerformClick read the
        // state back through mVm.
        binding.setVm(state)
        binding.btnAction.setStyle(state.style)
        binding.btnAction.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // The listener captures this bind's state, so after a rebind clicks report the new
                // item's index.
                bus.fireEvent(ChatEvents.ActionData(state.index))
            }
        })
    }

    override fun provideViewForFocus(): View? {
        return null
    }

    override fun isSnapped(): Boolean? {
        return null
    }

    override fun provideEnabledState(): Boolean? {
        return LayoutBinding.mVm.isEnabled
    }

    override fun provideViewForPerformClick(): View? {
        // The flag is cleared before the button is returned, so one perform-click request yields
        // the button once and later calls get null until the flag is set again.
        val view = if (LayoutBinding.mVm.isPerformClick) {
            LayoutBinding.mVm.isPerformClick = false
            LayoutBinding.btnAction
        } else {
            null
        }
        return view
    }

    override fun recycleViews(binding: ChatActionButtonLayoutBinding) {

    }

    override fun createClicksCallbacks(binding: ChatActionButtonLayoutBinding) {

    }

    override fun provideBlockingViewsOnLoading(): Array<View> {
        return arrayOf<View>(LayoutBinding.btnAction)
    }

    companion object
}
