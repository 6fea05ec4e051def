/*
 * Binds a chat item that shows subscription purchase options as a grid. Each bind sets the
 * data-binding state, rebuilds the grid layout manager and its spacing decoration from resource
 * values, and creates a new SubscriptionOptionsAdapter filled with the state's options. For an
 * upsale state it also fills the cancel-subscription text with the current subscription title.
 * Click callbacks and view recycling do nothing here.
 */
package ru.valvonex.client.screensimpl.chat.holders.payment

import ru.valvonex.client.R

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import ru.valvonex.client.arch.screen.BaseCoroutineScreen
import ru.valvonex.client.screens.AddSpaceItemDecorator
import ru.valvonex.client.screens.adapter.BaseSubscriableAdapter
import ru.valvonex.client.screens.adapter.subscription.OfferTileMonthlyHolder
import ru.valvonex.client.screens.adapter.subscription.SubscriptionOptionsAdapter
import ru.valvonex.client.screensimpl.chat.ChatRecyclerItemAnimator
import ru.valvonex.client.screensimpl.chat.holders.ChatItemHolder
import ru.valvonex.client.screensimpl.chat.state.payment.ChatSubscriptionOptionsState
import ru.valvonex.models.screen.state.binding.PurchaseOptionState
import ru.valvonex.screen.databinding.OfferTileMonthlyBinding
import ru.valvonex.screenchat.databinding.ChatSubscriptionOptionsLayoutBinding

class ChatSubscriptionOptionsHolder(
    layoutBinding: ChatSubscriptionOptionsLayoutBinding,
    animator: ChatRecyclerItemAnimator,
    private val mAutoSubscriptionProvider: BaseCoroutineScreen.AutoSubscriptionProvider
) : ChatItemHolder<ChatSubscriptionOptionsLayoutBinding, ChatSubscriptionOptionsState>(
    layoutBinding, animator
) {
    override fun bindState(binding: ChatSubscriptionOptionsLayoutBinding, state: ChatSubscriptionOptionsState) {
        binding.setState(state)
        val root: View = binding.root
        val columnCount =
            root.getResources().getInteger(R.integer.purchase_options_recycler_column_count)
        val itemGap = root.getResources()
            .getDimensionPixelSize(R.dimen.purchase_options_recycler_items_gap_size)

        val manager = GridLayoutManager(root.getContext(), columnCount)
        val view = binding.recycler
        view.setLayoutManager(manager)
        // Drop the decoration of a previous bind so spacing is not added twice
        if (view.getItemDecorationCount() > 0) view.removeItemDecorationAt(0)
        view.addItemDecoration(AddSpaceItemDecorator(columnCount, itemGap))
        val adapter: BaseSubscriableAdapter<PurchaseOptionState, OfferTileMonthlyBinding, OfferTileMonthlyHolder> =
            SubscriptionOptionsAdapter(mAutoSubscriptionProvider)
        view.setAdapter(adapter)
        // Items are set after the adapter is attached to the recycler.
        adapter.setItems(state.subscriptionOptions)

        // Only upsale states set this text here; the current subscription title is inserted into
        // the formatted upsale string.
        if (state.isUpsale) {
            val text = root.getContext().getString(
                R.string.contract_upsale_title,
                state.currentSubscriptionTitle
            )
            binding.cancelSubscriptionText.setText(text)
        }
    }

    override fun recycleViews(binding: ChatSubscriptionOptionsLayoutBinding) {
    }

    override fun createClicksCallbacks(binding: ChatSubscriptionOptionsLayoutBinding) {
    }

    override fun isSnapped(): Boolean? {
        // The snap flag comes from the state held by the binding, so it is null until a state has
        // been bound.
        val vm = LayoutBinding.mState
        return vm?.isSnapped
    }

    /**
     * No view in this item asks for focus.
     */
    override fun provideViewForFocus(): View? {
        return null
    }
}
