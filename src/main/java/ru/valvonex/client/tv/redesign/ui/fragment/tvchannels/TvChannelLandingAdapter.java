/*
 * RecyclerView adapter for the subscription landing grid: each position shows one channel's logo,
 * fetched through ImageFetcher, and its title. The array is used as given, one row per element,
 * and the bitmap a row holds is released when its holder is recycled.
 */
package ru.valvonex.client.tv.redesign.ui.fragment.tvchannels;

import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import ru.valvonex.client.appivi.R;
import ru.valvonex.client.utils.TvChannelsUtils;
import ru.valvonex.models.tv.TvChannel;
import ru.valvonex.tools.imagefetcher.ApplyImageToViewCallback;
import ru.valvonex.tools.imagefetcher.ImageFetcher;
import ru.valvonex.uikit.UiKitTextView;

public final class TvChannelLandingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Its length is the item count; null elements are allowed and bound as rows with an empty
     * title.
     */
    private final TvChannel[] mTvChannels;
    private final LayoutInflater mLayoutInflater;

    public TvChannelLandingAdapter(TvChannel[] tvChannels, LayoutInflater layoutInflater) {
        mTvChannels = tvChannels;
        mLayoutInflater = layoutInflater;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        return new TvChannelHolder(mLayoutInflater.inflate(
                R.layout.uikit_tvchannel_landing_item, parent, false));
    }

    @Override
    public void onViewRecycled(final RecyclerView.ViewHolder holder) {
        // Frees the logo bitmap before the holder is reused, so a recycled row does not keep
        // showing the previous channel's image.
        ApplyImageToViewCallback.clearBitmapAndRecycle(((TvChannelHolder) holder).mChannelLogo);
        super.onViewRecycled(holder);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        TvChannel tvChannel = mTvChannels[position];
        // A null entry keeps its position; its row is left without a title.
        if (tvChannel != null) {
            TvChannelHolder tvChannelHolder = (TvChannelHolder) holder;
            ApplyImageToViewCallback callback = new ApplyImageToViewCallback(tvChannelHolder.mChannelLogo);
            // The logo URL is built from the channel's logo field and the result is delivered to
            // this row's logo view through the callback.
            ImageFetcher.getInstance().loadImage(TvChannelsUtils.getImageUrl(tvChannel.logo), callback);
            tvChannelHolder.mChannelName.setText(tvChannel.title);
        } else {
            ((TvChannelHolder) holder).mChannelName.setText("");
        }
    }

    @Override
    public int getItemCount() {
        return mTvChannels.length;
    }

    /**
     * Looks up the logo and title views once at creation, so binding does not search the view tree
     * again.
     */
    static final class TvChannelHolder extends RecyclerView.ViewHolder {

        private final ImageView mChannelLogo;
        private final UiKitTextView mChannelName;

        private TvChannelHolder(View view) {
            super(view);
            mChannelLogo = view.findViewById(R.id.tv_channel_logo);
            mChannelName = view.findViewById(R.id.tv_channel_name);
        }
    }
}
