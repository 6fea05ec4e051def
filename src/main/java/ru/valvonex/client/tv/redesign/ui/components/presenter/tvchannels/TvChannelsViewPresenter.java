/*
 * Fills TV channel cards with a poster image and the first telecast of the channel's current
 * broadcast: its title, a start-time-and-category line and a progress value. Bind starts the
 * poster load into the card's poster image view, and unbind clears that image view's bitmap so it
 * is released when the card is recycled.
 */
package ru.valvonex.client.tv.redesign.ui.components.presenter.tvchannels;

import android.content.Context;
import android.view.ViewGroup;

import ru.valvonex.client.appivi.databinding.TvChannelTvItemBinding;
import ru.valvonex.client.tv.redesign.ui.components.card.TvChannelCardView;
import ru.valvonex.client.tv.redesign.ui.components.presenter.base.BaseCardPresenter;
import ru.valvonex.client.utils.TvChannelsUtils;
import ru.valvonex.models.tv.TvChannel;
import ru.valvonex.tools.imagefetcher.ApplyImageToViewCallback;
import ru.valvonex.tools.imagefetcher.ImageFetcher;
import ru.valvonex.utils.ArrayUtils;
import ru.valvonex.utils.DateUtils;

public final class TvChannelsViewPresenter extends BaseCardPresenter {


    public TvChannelsViewPresenter(Context context) {
        super(context);
    }

    @Override
    public void onBindViewHolder(Object item, ViewGroup view) {
        TvChannel channel = (TvChannel) item;
        TvChannelCardView card = (TvChannelCardView) view;
        // The image URL is the one chosen from the channel's thumbs with the "/350x194/" size
        // suffix appended.
        String imageUrl = TvChannelsUtils.getImageUrl(channel.thumbs) + "/350x194/";
        // The callback receives the poster image view reached through the card's binding, so the
        // fetched image lands in that view.
        ImageFetcher.getInstance().loadImage(imageUrl, new ApplyImageToViewCallback(((TvChannelTvItemBinding) card.mBinding).posterBlock.getImageView()));
        // Cast details are filled only when currentCast exists, its telecast array is non-empty and
        // its first entry is non-null; otherwise they are cleared.
        if (channel.currentCast != null && ArrayUtils.notEmpty(channel.currentCast.telecasts) && channel.currentCast.telecasts[0] != null) {
            card.setCastName(channel.currentCast.telecasts[0].title);
            // Parses the telecast's ISO 8601 start, formats it with formatHoursMinutesDate, then
            // joins it and the category with one space.
            card.setCastTimeAndGenre(String.format("%s %s", DateUtils.formatHoursMinutesDate(DateUtils.parseIso8601Date(channel.currentCast.telecasts[0].start)), channel.currentCast.telecasts[0].category));
            card.setProgress(TvChannelsUtils.calculateProgress(channel.currentCast.telecasts[0]));
        } else {
            // Empty strings and zero progress overwrite anything left from a channel previously
            // bound to this reused card.
            card.setCastName("");
            card.setCastTimeAndGenre("");
            card.setProgress(0);
        }
    }

    @Override
    public ViewGroup onCreateView() {
        return new TvChannelCardView(mContext);
    }

    @Override
    public void onUnbindViewHolder(ViewGroup viewHolder) {
        TvChannelCardView card = (TvChannelCardView) viewHolder;
        // Only the poster image is released here; text and progress are replaced on the next bind.
        ApplyImageToViewCallback.clearBitmapAndRecycle(((TvChannelTvItemBinding) card.mBinding).posterBlock.getImageView());
    }
}
