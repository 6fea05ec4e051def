/*
 * Binds ChatCheckBoxState to a checkbox layout and sends every toggle to the bus as a
 * CheckChangedEvent. While loading, the checkbox is the view to block. It is enabled only when the
 * state shows neither an error nor a block. The holder has no focus view and nothing to release on
 * recycle.
 */
package ru.valvonex.client.screensimpl.chat.holders

import android.view.View
import androidx.databinding.ViewDataBinding
import ru.valvonex.client.screensimpl.chat.ChatRecyclerItemAnimator
import ru.valvonex.client.screensimpl.chat.events.ChatEvents
import ru.valvonex.client.screensimpl.chat.state.ChatCheckBoxState
import ru.valvonex.models.screen.state.ScreenState
import ru.valvonex.screenchat.databinding.ChatCheckBoxLayoutBinding

class ChatCheckBoxHolder(
    layoutBinding: ChatCheckBoxLayoutBinding,
    chatRecyclerItemAnimator: ChatRecyclerItemAnimator
) : ChatItemHolder<ChatCheckBoxLayoutBinding, ChatCheckBoxState>(
    layoutBinding,
    chatRecyclerItemAnimator
) {
    override fun bindState(binding: ChatCheckBoxLayoutBinding, state: ChatCheckBoxState) {
        (binding as ChatCheckBoxLayoutBinding).setVm(state as ChatCheckBoxState)
    }

    override fun recycleViews(binding: ChatCheckBoxLayoutBinding) {

    }

    override fun isSnapped(): Boolean? {
        return (LayoutBinding as ChatCheckBoxLayoutBinding).mVm.isSnapped
    }


    /**
     * Each toggle forwards the new checked value as the CheckChangedEvent the profile handlers
     * collect. The bus must be set.
     */
    override fun createClicksCallbacks(binding: ChatCheckBoxLayoutBinding) {
        (binding as ChatCheckBoxLayoutBinding).checkbox.setOnCheckChangeListener { _, checked ->
            bus!!.fireEvent(
                ChatEvents.CheckChangedEvent(
                    checked!!
                )
            )
        }
    }

    override fun provideViewForFocus(): View? {
        return null
    }

    override fun provideBlockingViewsOnLoading(): Array<View> {
        // The checkbox is the only view this holder blocks while loading.
        return arrayOf<View>((LayoutBinding as ChatCheckBoxLayoutBinding).checkbox)
    }

    override fun provideEnabledState(): Boolean {
        val layoutBinding = LayoutBinding as ChatCheckBoxLayoutBinding
        // A null isBlocked counts as not blocked. For example, isError false with isBlocked null
        // gives true, while isError true gives false whatever isBlocked holds.
        return !layoutBinding.mVm.isError &&
                !(layoutBinding.mVm?.isBlocked ?: false)
    }
}
