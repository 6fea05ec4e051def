/*
 * Adapts an array of TvChannelProgramItemState into list rows for the base subscribable adapter.
 * Every row uses one view type, and row identity comes from the state's id. Each Holder just hands
 * its state to the data-binding layout. The Holder adds no click handlers, no subscriptions and no
 * recycling work, so program rows only display data.
 */
package ru.valvonex.client.screensimpl.tvchannels.adapter;

import androidx.databinding.ViewDataBinding;

import ru.valvonex.client.material.viewmodel.LayoutBindingViewHolder;
import ru.valvonex.client.screens.BaseScreen;
import ru.valvonex.client.screens.adapter.BaseSubscriableAdapter;
import ru.valvonex.client.screens.adapter.SubscribableScreenViewHolder;
import ru.valvonex.client.screens.viewmodel.RecyclerViewTypeImpl;
import ru.valvonex.models.screen.state.TvChannelProgramItemState;
import ru.valvonex.screen.databinding.TvChannelProgramItemBinding;
import ru.valvonex.uikit.recycler.RecyclerViewType;

public class TvChannelProgramAdapter extends BaseSubscriableAdapter<TvChannelProgramItemState,
        TvChannelProgramItemBinding, TvChannelProgramAdapter.Holder>
{
    public TvChannelProgramAdapter(BaseScreen.AutoSubscriptionProvider autoSubscriptionProvider) {
        super(autoSubscriptionProvider);
    }

    @Override
    public final RecyclerViewType getItemRecyclerViewType(int pos, TvChannelProgramItemState curState, TvChannelProgramItemState[] items) {
        // A single view type is returned whatever the position or state, so there is one layout to
        // inflate.
        return RecyclerViewTypeImpl.TV_CHANNELS_PROGRAM_ITEM;
    }

    @Override
    public final LayoutBindingViewHolder createLayoutBindingViewHolder(RecyclerViewType recyclerViewType, ViewDataBinding binding) {
        return new Holder((TvChannelProgramItemBinding) binding);
    }

    @Override
    public final long getUniqueItemId(int pos, TvChannelProgramItemState curState, TvChannelProgramItemState[] items) {
        // Row identity is taken from curState.id alone; the position and the full array are not
        // consulted.
        return curState.id;
    }

    public static class Holder extends SubscribableScreenViewHolder<TvChannelProgramItemBinding, TvChannelProgramItemState>
    {
        public Holder(TvChannelProgramItemBinding binding) {
            super(binding);
        }

        @Override
        public final void createClicksCallbacks(TvChannelProgramItemBinding binding) {
        }

        @Override
        public final BaseScreen.Subscriber createSubscriptionCallbacks() {
            // No subscriber is created for program rows.
            return null;
        }

        @Override
        public final void bindState(TvChannelProgramItemBinding binding, TvChannelProgramItemState state) {
            // Only the binding variable is set here; what the row shows is decided by the layout's
            // binding expressions.
            binding.setTvChannelProgramItemState(state);
        }

        @Override
        public final void recycleViews(TvChannelProgramItemBinding binding) {
        }
    }
}
