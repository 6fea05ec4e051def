/*
 * Binds an array of TileItemState into a RecyclerView list where every row uses the single
 * PROFILE_TILE_ITEM view type and the ProfileScreenAdapterItemBinding layout. The base adapter
 * asks this class for a holder, a view type and an id per item. Each TileItemHolder pushes its
 * state into the binding and turns taps on the tile view into a TileClickEvent carrying the
 * holder's adapter position. Holders subscribe to no observables and release nothing when
 * recycled.
 */
package ru.valvonex.client.screensimpl.profile.adapter

import androidx.databinding.ViewDataBinding
import io.reactivex.rxjava3.core.Observable
import ru.valvonex.client.arch.screen.BaseCoroutineScreen
import ru.valvonex.client.material.viewmodel.LayoutBindingViewHolder
import ru.valvonex.client.screens.BaseScreen
import ru.valvonex.client.screens.adapter.BaseSubscriableAdapter
import ru.valvonex.client.screens.adapter.SubscribableScreenViewHolder
import ru.valvonex.client.screens.viewmodel.RecyclerViewTypeImpl
import ru.valvonex.client.screensimpl.profile.events.TileClickEvent
import ru.valvonex.models.screen.state.ScreenState
import ru.valvonex.models.screen.state.TileItemState
import ru.valvonex.screen.databinding.ProfileScreenAdapterItemBinding
import ru.valvonex.uikit.recycler.RecyclerViewType

class TileListAdapter(
        autoSubscriptionProvider: BaseCoroutineScreen.AutoSubscriptionProvider
) : BaseSubscriableAdapter<TileItemState, ProfileScreenAdapterItemBinding, SubscribableScreenViewHolder<ProfileScreenAdapterItemBinding, TileItemState>>(autoSubscriptionProvider) {

    override fun createLayoutBindingViewHolder(
            recyclerViewType: RecyclerViewType,
            layoutBinding: ViewDataBinding
    ): LayoutBindingViewHolder<*> {
        // The unchecked cast throws ClassCastException if the binding passed in is of any other
        // generated binding class.
        return TileItemHolder(layoutBinding as ProfileScreenAdapterItemBinding)
    }

    override fun getItemRecyclerViewType(position: Int, state: TileItemState, items: Array<TileItemState>): RecyclerViewType {
        return RecyclerViewTypeImpl.PROFILE_TILE_ITEM
    }

    override fun getUniqueItemId(position: Int, state: TileItemState, items: Array<TileItemState>): Long {
        // Ids come straight from uniqueId, so two items sharing one uniqueId get the same id.
        return state.uniqueId.toLong()
    }

    class TileItemHolder(layoutBinding: ProfileScreenAdapterItemBinding)
        : SubscribableScreenViewHolder<ProfileScreenAdapterItemBinding, TileItemState>(layoutBinding) {

        override fun bindState(binding: ProfileScreenAdapterItemBinding, state: TileItemState) {
            binding.setTileState(state)
        }

        override fun createClicksCallbacks(binding: ProfileScreenAdapterItemBinding) {
            // adapterPosition is read when the tap happens, not at bind time, so the event carries
            // the row's position at that moment.
            binding.tile.setOnClickListener { bus.fireEvent(TileClickEvent(adapterPosition)) }
        }

        override fun createSubscriptionCallbacks(): BaseScreen.Subscriber = BaseScreen.Subscriber { emptyArray<Observable<*>>() }

        override fun recycleViews(binding: ProfileScreenAdapterItemBinding) {
            // no-op
        }

    }
}
