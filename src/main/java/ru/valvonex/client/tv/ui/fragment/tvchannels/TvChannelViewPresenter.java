/*
 * Leanback Presenter that draws each TvChannel as a logo tile, marks the tile of the selected
 * channel, and tells an optional listener when a tile gains focus. The caller sets the listener
 * and the selected channel as public fields. The listener is read when focus changes, but the
 * selection is read only when a view is bound.
 */
package ru.valvonex.client.tv.ui.fragment.tvchannels;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.leanback.widget.Presenter;

import ru.valvonex.client.appivi.R;
import ru.valvonex.client.utils.PosterUtils;
import ru.valvonex.client.utils.TvChannelsUtils;
import ru.valvonex.models.tv.TvChannel;
import ru.valvonex.tools.imagefetcher.ApplyImageToViewCallback;
import ru.valvonex.tools.imagefetcher.ImageFetcher;

public class TvChannelViewPresenter extends Presenter {
    @Nullable
    public OnFocusChangeListener mOnFocusChangeListener;

    public interface OnClickListener {
    }

    public interface OnFocusChangeListener {
        /**
         * A channel view gained focus.
         */
        void onFocusChange(TvChannel channel);
    }

    /**
     * Compared by id at bind time, so changing it only affects views bound afterwards; null leaves
     * every tile unselected.
     */
    @Nullable
    public TvChannel mSelectedChannel;

    @Override
    public final ViewHolder onCreateViewHolder(ViewGroup viewGroup) {
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());

        return new TvChannelHolder(inflater.inflate(R.layout.item_tv_channel, viewGroup, false));
    }

    @Override
    public final void onBindViewHolder(ViewHolder viewHolder, Object item) {
        TvChannelHolder channelHolder = ((TvChannelHolder) viewHolder);

        // Items must be TvChannel objects; any other type fails this cast.
        TvChannel tvChannel = ((TvChannel) item);

        ImageFetcher.getInstance()
                .loadImage(TvChannelsUtils.getImageUrl(tvChannel.logo) + PosterUtils.getImageCompressionLevel(true),
                        new ApplyImageToViewCallback(channelHolder.mChannelLogo));

        // The listener is replaced on each bind, so it always refers to the channel currently
        // shown in this view.
        viewHolder.view.setOnFocusChangeListener((view, hasFocus) -> {
            // Losing focus does nothing; with no listener set, neither does gaining it.
            final OnFocusChangeListener listener = mOnFocusChangeListener;
            if (hasFocus && listener != null) {
                listener.onFocusChange(tvChannel);
            }
        });
        viewHolder.view.setSelected(mSelectedChannel != null && mSelectedChannel.id == tvChannel.id);
    }

    @Override
    public final void onUnbindViewHolder(ViewHolder viewHolder) {
        // Releases the logo bitmap when Leanback unbinds the view, before the view can be bound to
        // another channel.
        ApplyImageToViewCallback.clearBitmapAndRecycle(((TvChannelHolder) viewHolder).mChannelLogo);
    }

    public static final class TvChannelHolder extends ViewHolder {

        public final ImageView mChannelLogo;

        public TvChannelHolder(View itemView) {
            super(itemView);
            mChannelLogo = itemView.findViewById(R.id.channel_logo);
        }
    }
}
