/*
 * Binds a chat item that lists subscription options in a grid. On each bind the state goes to the
 * layout binding, and the inner recycler gets a fresh grid layout manager, one spacing decoration
 * and a new options adapter fed with the state's options. For upsale states a cancellation notice
 * is also written. The auto-subscription provider passed in is handed to every adapter this holder
 * creates.
 */
package ru.valvonex.client.screensimpl.chat.holders.subscription

import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.GridLayoutManager
import ru.valvonex.client.screens.AddSpaceItemDecorator
import ru.valvonex.client.screens.BaseScreen
import ru.valvonex.client.screens.adapter.BaseSubscriableAdapter
import ru.valvonex.client.screens.adapter.SubscribableScreenViewHolder
import ru.valvonex.client.screens.adapter.subscription.SubscriptionOptionsAdapter
import ru.valvonex.client.screensimpl.chat.ChatRecyclerItemAnimator
import ru.valvonex.client.screensimpl.chat.holders.ChatItemHolder
import ru.valvonex.client.screensimpl.chat.state.subscription.ChatSubscriptionOptionsState
import ru.valvonex.models.screen.state.SubscriptionOptionState
import ru.valvonex.screenchat.R
import ru.valvonex.screenchat.databinding.ChatSubscriptionOptionsLayoutBinding

class ChatSubscriptionOptionsHolder(
    layoutBinding: ChatSubscriptionOptionsLayoutBinding,
    animator: ChatRecyclerItemAnimator,
    autoSubscriptionProvider: BaseScreen.AutoSubscriptionProvider
) : ChatItemHolder<ChatSubscriptionOptionsLayoutBinding, ChatSubscriptionOptionsState>(
    layoutBinding,
    animator
) {

    var mAutoSubscriptionProvider = autoSubscriptionProvider

    companion object {
        @JvmStatic
        val viewType: Int = R.layout.chat_subscription_options_layout
    }

    override fun isSnapped() = LayoutBinding.mState?.isSnapped

    override fun bindState(layoutBinding: ChatSubscriptionOptionsLayoutBinding, state: ChatSubscriptionOptionsState) {
        layoutBinding.setState(state)
        val context = layoutBinding.root.context
        val columnCount = layoutBinding.root.context.resources.getInteger(R.integer.chat_subscription_options_column_count)
        // The first option decides the spacing for the whole grid: tile view type 1 uses the older
        // spacing dimension, and any other value uses the new one. The options list must not be
        // empty, since first() throws on an empty list.
        val spacing = if (state.subscriptionOptions.first().offerTileViewType == 1)
            layoutBinding.root.context.resources.getDimensionPixelSize(R.dimen.chat_subscription_options_spacing)
        else layoutBinding.root.context.resources.getDimensionPixelSize(R.dimen.chat_subscription_options_spacing_new)

        layoutBinding.recycler.layoutManager = GridLayoutManager(context, columnCount)

        // Rebinding would otherwise stack spacing decorations; because each bind removes one
        // before adding one, the recycler keeps a single decoration.
        if (layoutBinding.recycler.itemDecorationCount > 0) {
            layoutBinding.recycler.removeItemDecorationAt(0)
        }

        layoutBinding.recycler.addItemDecoration(AddSpaceItemDecorator(columnCount, spacing))
        val subscribableAdapter: BaseSubscriableAdapter<SubscriptionOptionState, ViewDataBinding, SubscribableScreenViewHolder<ViewDataBinding, SubscriptionOptionState>> =
            SubscriptionOptionsAdapter(mAutoSubscriptionProvider)
        layoutBinding.recycler.adapter = subscribableAdapter
        subscribableAdapter.setItems(state.subscriptionOptions)

        // Only upsale states replace the notice, formatting the current subscription title into
        // it.
        if (state.isUpsale) {
            layoutBinding.cancelSubscriptionText.text = context
                .getString(R.string.current_subscription_will_be_cancelled, state.currentSubscriptionTitle)
        }
    }

    override fun recycleViews(layoutBinding: ChatSubscriptionOptionsLayoutBinding) = Unit

    override fun provideViewForFocus(): View? = null

    override fun createClicksCallbacks(layoutBinding: ChatSubscriptionOptionsLayoutBinding) = Unit
}
