/*
 * Shows channel logos for a list of channels and highlights the one at the presenter's current
 * channel position. Binding loads each logo through the shared image fetcher and picks either the
 * current-channel background or none. Recycling clears the logo so a reused holder does not show a
 * stale image. Holders switch to an active background while focused and report every focus change
 * to the presenter. On click they pass the channel id to the presenter and redraw both the old and
 * the new current rows.
 */
package ru.valvonex.client.tv.redesign.ui.fragment.tvchannels;

import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import java.util.List;

import ru.valvonex.client.appivi.R;
import ru.valvonex.client.tv.redesign.presentaion.presenter.tvchannels.TvChannelPresenter;
import ru.valvonex.client.utils.TvChannelsUtils;
import ru.valvonex.models.tv.TvChannel;
import ru.valvonex.tools.imagefetcher.ApplyImageToViewCallback;
import ru.valvonex.tools.imagefetcher.ImageFetcher;

public final class TvChannelAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    /**
     * Rows are indexed by their position in this list, and the presenter's current channel
     * position is compared against that same index.
     */
    final List<TvChannel> mTvChannels;
    final TvChannelPresenter mPresenter;
    private final LayoutInflater mLayoutInflater;
    private final Subject<Integer> mSubject = PublishSubject.create();

    public TvChannelAdapter(List<TvChannel> tvChannels, LayoutInflater inflater, TvChannelPresenter tvChannelPresenter) {        mTvChannels = tvChannels;
        mLayoutInflater = inflater;
        mPresenter = tvChannelPresenter;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TvChannelHolder(mLayoutInflater.inflate(R.layout.tv_channel_player_item, parent, false), mPresenter);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // The channel's logo field is turned into a URL by the utility, and the callback applies
        // the fetched image to this holder's logo view.
        final String url = TvChannelsUtils.getImageUrl(mTvChannels.get(position).logo);
        ImageFetcher.getInstance().loadImage(url, new ApplyImageToViewCallback(((TvChannelHolder) holder).mChannelLogo));

        // Only the row at the current channel position gets the highlight background; every other
        // row has its background cleared, so recycled views lose any earlier highlight.
        if (position == mPresenter.getCurrentChannelPosition()) {
            holder.itemView.setBackgroundResource(R.drawable.background_tv_channel_player_item);
        } else {
            holder.itemView.setBackground(null);
        }
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        // Clears the logo bitmap before the holder returns to the pool, pairing with the load
        // started in onBindViewHolder.
        ApplyImageToViewCallback.clearBitmapAndRecycle(
                ((TvChannelHolder) holder).mChannelLogo);
        super.onViewRecycled(holder);
    }

    @Override
    public int getItemCount() {
        return mTvChannels.size();
    }

    public final class TvChannelHolder extends RecyclerView.ViewHolder {

        final TvChannelPresenter mTvChannelPresenter;
        final ImageView mChannelLogo;

        private TvChannelHolder(View itemView, TvChannelPresenter presenter) {
            super(itemView);
            mTvChannelPresenter = presenter;
            itemView.setOnFocusChangeListener((view, hasFocus) -> {
                if (hasFocus) {
                    view.setBackgroundResource(R.drawable.background_tv_channel_player_item_active);
                } else {
                    // On focus loss the background falls back to the same choice binding makes, so
                    // the current channel keeps its highlight.
                    if (getAdapterPosition() == mTvChannelPresenter.getCurrentChannelPosition()) {
                        view.setBackgroundResource(R.drawable.background_tv_channel_player_item);
                    } else {
                        view.setBackground(null);
                    }
                }
                // Called after the background change, whether focus was gained or lost.
                mPresenter.onFocusChanged();
            });
            itemView.setOnClickListener(view -> {
                final int newChannelPosition = getAdapterPosition();
                final int oldChannelPosition = mPresenter.getCurrentChannelPosition();
                // Clicking the channel that is already current is ignored.
                if (newChannelPosition != oldChannelPosition) {
                    final int newChannelId = mTvChannels.get(newChannelPosition).id;
                    mPresenter.onChannelClick(newChannelId);
                    // The old position was read before onChannelClick so that row can be redrawn
                    // without the highlight. The next call uses the position the presenter reports
                    // afterwards, and that row receives the highlight.
                    notifyItemChanged(oldChannelPosition);
                    notifyItemChanged(mPresenter.getCurrentChannelPosition());
                }
            });
            mChannelLogo = (ImageView) itemView.findViewById(R.id.tv_channel_logo);
        }
    }
}
