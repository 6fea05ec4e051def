/*
 * Turns an array of TvChannelItemState into channel rows with a clickable logo. A tap fires a
 * TvChannelClickEvent on the holder's bus, carrying the bound channel's id, title, paid flag and
 * current adapter position. Each row shares one view type and is identified by the state's id. On
 * bind a row gets its state plus an accessibility description, and on recycle its logo image is
 * cleared.
 */
package ru.valvonex.client.screensimpl.tvchannels.adapter;

import androidx.databinding.ViewDataBinding;

import ru.valvonex.client.material.viewmodel.LayoutBindingViewHolder;
import ru.valvonex.client.screens.BaseScreen;
import ru.valvonex.client.screens.adapter.BaseSubscriableAdapter;
import ru.valvonex.client.screens.adapter.SubscribableScreenViewHolder;
import ru.valvonex.client.screens.viewmodel.RecyclerViewTypeImpl;
import ru.valvonex.client.screensimpl.tvchannels.events.TvChannelClickEvent;
import ru.valvonex.models.screen.state.TvChannelItemState;
import ru.valvonex.screen.databinding.TvChannelPlayerLayoutItemBinding;
import ru.valvonex.tools.imagefetcher.ApplyImageToViewCallback;
import ru.valvonex.uikit.recycler.RecyclerViewType;

public class TvChannelsListAdapter extends BaseSubscriableAdapter<TvChannelItemState, TvChannelPlayerLayoutItemBinding, TvChannelsListAdapter.Holder>
{
    public TvChannelsListAdapter(BaseScreen.AutoSubscriptionProvider autoSubscriptionProvider) {
        super(autoSubscriptionProvider);
    }

    @Override
    public final RecyclerViewType getItemRecyclerViewType(int pos, TvChannelItemState curState, TvChannelItemState[] items) {
        return RecyclerViewTypeImpl.TV_CHANNELS_PLAYER_ITEM;
    }

    @Override
    public final LayoutBindingViewHolder createLayoutBindingViewHolder(RecyclerViewType recyclerViewType, ViewDataBinding binding) {
        return new Holder((TvChannelPlayerLayoutItemBinding) binding);
    }

    @Override
    public final long getUniqueItemId(int pos, TvChannelItemState curState, TvChannelItemState[] items) {
        return curState.id;
    }

    @Override
    public final boolean needRebindAllOnChange(TvChannelItemState[] oldItems, TvChannelItemState[] newItems) {
        // Returns true whatever the old and new arrays hold, so the base adapter is asked to
        // rebind every row on any change.
        return true;
    }

    public static class Holder extends SubscribableScreenViewHolder<TvChannelPlayerLayoutItemBinding, TvChannelItemState>
    {
        public Holder(TvChannelPlayerLayoutItemBinding binding) {
            super(binding);
        }

        @Override
        public final void createClicksCallbacks(final TvChannelPlayerLayoutItemBinding binding) {
            // The listener reads the state from the binding at click time instead of capturing it,
            // so after a rebind it reports the channel currently shown. getAdapterPosition is
            // likewise read at the moment of the click.
            binding.tvChannelLogo.setOnClickListener(view -> getBus().fireEvent(new TvChannelClickEvent(binding.getTvChannelItemState().id, binding.getTvChannelItemState().title, binding.getTvChannelItemState().isPaid, getAdapterPosition())));
        }

        @Override
        public final BaseScreen.Subscriber createSubscriptionCallbacks() {
            return null;
        }

        @Override
        public final void bindState(TvChannelPlayerLayoutItemBinding binding, TvChannelItemState state) {
            binding.setTvChannelItemState(state);
            // The logo is an image, so the title doubles as its content description, letting
            // screen readers announce the channel name.
            binding.tvChannelLogo.setContentDescription(state.title);
        }

        @Override
        public final void recycleViews(TvChannelPlayerLayoutItemBinding binding) {
            // Clears the logo's image when the row is recycled, so a reused holder starts without
            // the previous channel's picture.
            ApplyImageToViewCallback.clearBitmapAndRecycle(binding.tvChannelLogo);
        }
    }
}
