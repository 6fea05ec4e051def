/*
 * Lists TV channels as rows of logo and title from an array handed in at construction. Each bound
 * row starts a logo load through the shared ImageFetcher. When RecyclerView recycles a row, its
 * logo bitmap is cleared, so a view reused for another channel starts without the old image.
 */
package ru.valvonex.client.tv.ui.fragment.tvchannels;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import ru.valvonex.client.appivi.R;
import ru.valvonex.client.utils.PosterUtils;
import ru.valvonex.client.utils.TvChannelsUtils;
import ru.valvonex.models.tv.TvChannel;
import ru.valvonex.tools.imagefetcher.ApplyImageToViewCallback;
import ru.valvonex.tools.imagefetcher.ImageFetcher;
import ru.valvonex.uikit.UiKitTextView;

public class TvChannelLandingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The caller's array is kept as it is; its length fixes the item count, and entries may be
     * null.
     */
    public final TvChannel[] mTvChannels;
    public final LayoutInflater mLayoutInflater;

    public TvChannelLandingAdapter(TvChannel[] channels, LayoutInflater layoutInflater) {
        mTvChannels = channels;
        mLayoutInflater = layoutInflater;
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TvChannelHolder(mLayoutInflater.inflate(R.layout.item_tv_channel_landing, parent, false));
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        TvChannel channel = mTvChannels[position];
        // A null entry keeps its position; its row is left without a title.
        if (channel != null) {
            ((TvChannelHolder) holder).bind(TvChannelsUtils.getImageUrl(channel.logo) + PosterUtils.getImageCompressionLevel(true), channel.title);
        } else {
            ((TvChannelHolder) holder).mChannelName.setText("");
        }
    }

    @Override
    public final int getItemCount() {
        return mTvChannels.length;
    }

    @Override
    public final void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        // Only one holder type is ever created, so this cast always succeeds.
        ApplyImageToViewCallback.clearBitmapAndRecycle(((TvChannelHolder) holder).mChannelLogo);
        super.onViewRecycled(holder);
    }

    public static final class TvChannelHolder extends RecyclerView.ViewHolder {

        public final ImageView mChannelLogo;
        public final UiKitTextView mChannelName;

        public TvChannelHolder(View itemView) {
            super(itemView);
            mChannelLogo = itemView.findViewById(R.id.channel_logo);
            mChannelName = itemView.findViewById(R.id.channel_name);
        }

        void bind(String logo, String tvChannelTitle) {
            // Receives the full logo address, the image URL followed by the compression-level
            // string, and hands the view to the callback that applies the loaded image; the title
            // is set at once without waiting for it.
            ImageFetcher.getInstance().loadImage(logo, new ApplyImageToViewCallback(mChannelLogo));
            mChannelName.setText(tvChannelTitle);
        }
    }
}
