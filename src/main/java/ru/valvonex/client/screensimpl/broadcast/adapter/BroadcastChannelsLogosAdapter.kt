/*
 * Adapter for the channel logo list. Every item gets the same channel item layout and view type,
 * each binding is wrapped in a BroadcastChannelItemHolder, and item ids come from list positions.
 */
package ru.valvonex.client.screensimpl.broadcast.adapter

import ru.valvonex.client.material.viewmodel.LayoutBindingViewHolder
import androidx.databinding.ViewDataBinding
import ru.valvonex.client.screens.BaseScreen
import ru.valvonex.client.screens.adapter.BaseSubscriableAdapter
import ru.valvonex.client.viewmodel.CustomRecyclerViewType
import ru.valvonex.models.screen.state.BroadcastChannelLogoItemState
import ru.valvonex.screen.R
import ru.valvonex.screen.databinding.BroadcastScreenChannelItemLayoutBinding
import ru.valvonex.uikit.recycler.RecyclerViewType

class BroadcastChannelsLogosAdapter(autoSubscriptionProvider: BaseScreen.AutoSubscriptionProvider) :
        BaseSubscriableAdapter<BroadcastChannelLogoItemState, BroadcastScreenChannelItemLayoutBinding, BroadcastChannelItemHolder>(autoSubscriptionProvider) {
    override fun createLayoutBindingViewHolder(recyclerViewType: RecyclerViewType, binding: ViewDataBinding): LayoutBindingViewHolder<*> {
        // The cast relies on every item using the channel item layout that getItemRecyclerViewType
        // returns. A binding of any other type would throw ClassCastException.
        @Suppress("NAME_SHADOWING") val binding = binding as BroadcastScreenChannelItemLayoutBinding
        return BroadcastChannelItemHolder(binding)
    }

    override fun getItemRecyclerViewType(
        pos: Int,
        itemState: BroadcastChannelLogoItemState,
        states: Array<BroadcastChannelLogoItemState>
    ): RecyclerViewType {
        return CustomRecyclerViewType(R.layout.broadcast_screen_channel_item_layout, 0)
    }

    override fun getUniqueItemId(pos: Int, itemState: BroadcastChannelLogoItemState, states: Array<BroadcastChannelLogoItemState>): Long {
        // Ids are positions, so an item's id changes when items are inserted before it or the list
        // is reordered.
        return pos.toLong()
    }
}
