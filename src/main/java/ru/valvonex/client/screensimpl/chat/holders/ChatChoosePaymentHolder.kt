package ru.valvonex.client.screensimpl.chat.holders

import ru.valvonex.client.screensimpl.chat.ChatRecyclerViewType
import android.view.View

import androidx.databinding.ViewDataBinding

import ru.valvonex.client.screens.BaseScreen
import ru.valvonex.client.screens.adapter.BaseSubscriableAdapter
import ru.valvonex.client.screens.adapter.SubscribableScreenViewHolder
import ru.valvonex.client.screensimpl.chat.ChatRecyclerItemAnimator
import ru.valvonex.client.screensimpl.chat.adapter.ChatChoosePaymentAdapter
import ru.valvonex.client.screensimpl.chat.state.ChatChoosePaymentItemState
import ru.valvonex.client.screensimpl.chat.state.ChatChoosePaymentState
import ru.valvonex.screenchat.R
import ru.valvonex.screenchat.databinding.ChatChoosePaymentLayoutBinding

/**
 * Chat row that hosts a nested list of payment options. The holder has no clicks or focus target;
 * each option row handles its own click.
 */
class ChatChoosePaymentHolder(
    layoutBinding: ChatChoosePaymentLayoutBinding,
    animator: ChatRecyclerItemAnimator,
    @JvmField var mAutoSubscriptionProvider: BaseScreen.AutoSubscriptionProvider
) : ChatItemHolder<ChatChoosePaymentLayoutBinding, ChatChoosePaymentState>(layoutBinding, animator) {

    /**
     * The row's chat view type, whose entry names this holder's layout.
     */
    companion object {
        @JvmStatic
        val viewType = ChatRecyclerViewType.CHOOSE_PAYMENT
    }

    override fun isSnapped(): Boolean? = false

    /**
     * Enabled state comes from the view model bound to the layout, not from the bound item.
     */
    override fun provideEnabledState(): Boolean = LayoutBinding.mVm.isEnabled

    public override fun bindState(
        layoutBinding: ChatChoosePaymentLayoutBinding,
        item: ChatChoosePaymentState,
    ) {
        // A new adapter is built and attached on every bind, replacing the previous one, so no
        // option rows carry over from an earlier item.
        val adapter: BaseSubscriableAdapter<ChatChoosePaymentItemState, ViewDataBinding, SubscribableScreenViewHolder<ViewDataBinding, ChatChoosePaymentItemState>> =
            ChatChoosePaymentAdapter(mAutoSubscriptionProvider)
        layoutBinding.paymentRecycler.adapter = adapter
        adapter.setItems(item.itemStates)
    }

    public override fun createClicksCallbacks(layoutBinding: ChatChoosePaymentLayoutBinding?) {

    }

    override fun provideViewForFocus(): View? {
        return null
    }

    override fun recycleViews(layoutBinding: ChatChoosePaymentLayoutBinding) {
    }
}
