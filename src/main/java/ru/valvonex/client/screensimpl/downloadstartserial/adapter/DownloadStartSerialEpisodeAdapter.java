/*
 * Shows one season's episodes in a RecyclerView, binding each row to a
 * DownloadStartSerialEpisodeState. The adapter knows which season it displays and copies that
 * season position into each holder on bind. The holder reads from the state whether its row is
 * enabled. Tapping the poster or its action button on an enabled row fires a
 * GoDownloadEpisodeEvent with the season position and the row's adapter position. Every row uses
 * the same view type.
 */
package ru.valvonex.client.screensimpl.downloadstartserial.adapter;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import io.reactivex.rxjava3.core.Observable;

import ru.valvonex.client.material.viewmodel.LayoutBindingViewHolder;
import ru.valvonex.client.screens.BaseScreen;
import ru.valvonex.client.screens.adapter.BaseSubscriableAdapter;
import ru.valvonex.client.screens.adapter.SubscribableScreenViewHolder;
import ru.valvonex.client.screens.viewmodel.RecyclerViewTypeImpl;
import ru.valvonex.client.screensimpl.downloadstartserial.event.GoDownloadEpisodeEvent;
import ru.valvonex.models.screen.state.DownloadStartSerialEpisodeState;
import ru.valvonex.models.screen.state.ScreenState;
import ru.valvonex.screen.databinding.DownloadStartSerialEpisodeLayoutBinding;
import ru.valvonex.tools.imagefetcher.ApplyImageToViewCallback;
import ru.valvonex.uikit.recycler.RecyclerViewType;

public class DownloadStartSerialEpisodeAdapter extends BaseSubscriableAdapter<DownloadStartSerialEpisodeState, DownloadStartSerialEpisodeLayoutBinding, DownloadStartSerialEpisodeAdapter.Holder> {
    public final int mSeasonPosition;

    public DownloadStartSerialEpisodeAdapter(BaseScreen.AutoSubscriptionProvider autoSubscriptionProvider, int seasonPosition) {
        super(autoSubscriptionProvider);
        mSeasonPosition = seasonPosition;
    }

    @Override
    public LayoutBindingViewHolder createLayoutBindingViewHolder(RecyclerViewType recyclerViewType, ViewDataBinding binding) {
        return new Holder((DownloadStartSerialEpisodeLayoutBinding) binding);
    }

    @Override
    public RecyclerViewType getItemRecyclerViewType(int position, DownloadStartSerialEpisodeState data, DownloadStartSerialEpisodeState[] allData) {
        return RecyclerViewTypeImpl.DOWNLOAD_START_SERIAL_EPISODE;
    }

    @Override
    public long getUniqueItemId(int position, DownloadStartSerialEpisodeState data, DownloadStartSerialEpisodeState[] allData) {
        // Item ids come straight from state.uniqueId, so two states with the same uniqueId in one
        // list look like one item to the RecyclerView.
        return data.uniqueId;
    }

    ////////////////////////////////////////////////////////////////////////
    ///////////////////////////////Holders//////////////////////////////////
    ////////////////////////////////////////////////////////////////////////

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        // Holders are reused, so the season position is written on every bind. It is set before
        // the base bind, so it is already in place when the state is bound.
        holder.mSeasonPosition = mSeasonPosition;
        super.onBindViewHolder(holder, position);
    }

    public static class Holder extends SubscribableScreenViewHolder<DownloadStartSerialEpisodeLayoutBinding, DownloadStartSerialEpisodeState> {
        /**
         * The season index this holder's click events report. It is zero until the adapter's first
         * bind.
         */
        public int mSeasonPosition;
        /**
         * Copied from state.enabled in bindState. The listeners check it when the click happens,
         * so a row rebound as disabled stops firing events without its listeners being replaced.
         */
        public boolean mIsEnabled;

        public Holder(DownloadStartSerialEpisodeLayoutBinding binding) {
            super(binding);
        }

        @Override
        public void createClicksCallbacks(DownloadStartSerialEpisodeLayoutBinding binding) {
            binding.poster.setOnClickListener(view -> {
                if (mIsEnabled) {
                    // getAdapterPosition is read when the click happens, so the event names the
                    // episode's current index in the season and not its index at bind time. It can
                    // be RecyclerView.NO_POSITION, which is -1, while the holder is detached.
                    getBus().fireEvent(new GoDownloadEpisodeEvent(mSeasonPosition, getAdapterPosition()));
                }
            });
            binding.poster.setActionButtonClickListener(view -> {
                if (mIsEnabled) {
                    getBus().fireEvent(new GoDownloadEpisodeEvent(mSeasonPosition, getAdapterPosition()));
                }
            });
        }

        @Override
        public void recycleViews(DownloadStartSerialEpisodeLayoutBinding binding) {
            // Passes the poster's image view to ApplyImageToViewCallback.clearBitmapAndRecycle
            // when this holder's views are recycled, before they are bound to another episode.
            ApplyImageToViewCallback.clearBitmapAndRecycle(binding.poster.getImageView());
        }

        @Override
        public void bindState(DownloadStartSerialEpisodeLayoutBinding binding, DownloadStartSerialEpisodeState state) {
            // The enabled flag is taken before the binding gets the state, so it matches what the
            // row shows.
            mIsEnabled = state.enabled;
            binding.setState(state);
        }

        @Override
        public BaseScreen.Subscriber createSubscriptionCallbacks() {
            // This holder handles no subscription events: its subscriber subscribes to no state.
            return session -> new Observable[0];
        }
    }
}
