/*
 * Fills continue-watching cards: onCreateView builds a BroadPosterThumbCardView, and
 * onBindViewHolder turns a LocalLastWatchedModel into either a stub placeholder or a poster with
 * thumbnail, title, episode or meta line, progress and footer. The only state kept is the string
 * wrapper given at construction, used by every bind. Bind and unbind cast their view to
 * BroadPosterThumbCardView, so they expect views made by this presenter's onCreateView.
 */
package ru.valvonex.client.tv.redesign.ui.components.presenter.myivi;

import android.content.Context;
import android.view.ViewGroup;

import ru.valvonex.client.appivi.R;
import ru.valvonex.client.appivi.databinding.UikitItemBroadPosterThumbBinding;
import ru.valvonex.client.tv.redesign.presentaion.model.common.LocalLastWatchedModel;
import ru.valvonex.client.tv.redesign.ui.components.card.poster.BroadPosterThumbCardView;
import ru.valvonex.client.tv.redesign.ui.components.presenter.base.BaseCardPresenter;
import ru.valvonex.client.utils.ContentUtils;
import ru.valvonex.models.content.LastWatchedVideo;
import ru.valvonex.tools.StringResourceWrapper;
import ru.valvonex.tools.imagefetcher.ApplyImageToViewCallback;
import ru.valvonex.tools.imagefetcher.ImageFetcher;
import ru.valvonex.utils.ViewUtils;

public final class ContinueWatchViewPresenter extends BaseCardPresenter {

    /**
     * Resolves the subtitle, footer and viewed-label strings for every bind.
     */
    private final StringResourceWrapper mStrings;

    public ContinueWatchViewPresenter(Context context, StringResourceWrapper strings) {
        super(context);

        mStrings = strings;
    }

    @Override
    public ViewGroup onCreateView() {
        return new BroadPosterThumbCardView(mContext);
    }

    @Override
    public void onUnbindViewHolder(ViewGroup view) {
        ((BroadPosterThumbCardView)view).unbind();
    }

    @Override
    public void onBindViewHolder(Object item, ViewGroup view) {
        final LocalLastWatchedModel localModel = (LocalLastWatchedModel)item;
        final BroadPosterThumbCardView viewHolder = (BroadPosterThumbCardView)view;

        // A stub first clears earlier content with unbind, then hides the poster block and shows
        // the stub. The other branch does the opposite swap, so a recycled view ends with exactly
        // one of the two visible.
        if (localModel.mIsStub) {
            viewHolder.unbind();

            ViewUtils.setViewVisible(((UikitItemBroadPosterThumbBinding)viewHolder.mBinding).posterBlock, false);
            ViewUtils.setViewVisible(((UikitItemBroadPosterThumbBinding)viewHolder.mBinding).stub, true);
        } else {
            ViewUtils.setViewVisible(((UikitItemBroadPosterThumbBinding)viewHolder.mBinding).posterBlock, true);
            ViewUtils.setViewVisible(((UikitItemBroadPosterThumbBinding)viewHolder.mBinding).stub, false);

            // The payload is cast to LastWatchedVideo, so a non-stub model must carry one. The
            // thumbnail path segment is handed to the model, which builds the URL that
            // ImageFetcher loads into the poster image view.
            final LastWatchedVideo lastWatchedVideo = (LastWatchedVideo)localModel.mModel;
            final String url = lastWatchedVideo.getThumbUrl("/640x360/");
            ImageFetcher.getInstance().loadImage(url, new ApplyImageToViewCallback(((UikitItemBroadPosterThumbBinding)viewHolder.mBinding).posterBlock.getImageView()));

            viewHolder.setTitle(lastWatchedVideo.getContentTitle());
            viewHolder.setSubtitle(ContentUtils.getEpisodeSeasonOrMetaInfoString(mStrings, lastWatchedVideo));
            viewHolder.setCompleteText(mStrings.getString(R.string.viewed));
            viewHolder.setProgress(lastWatchedVideo.watch_percent);
            viewHolder.setFooter(ContentUtils.getWatchProgressString(mStrings, lastWatchedVideo));
        }

        // Set after both branches, so stub cards also take the model's enabled state.
        viewHolder.setEnabled(localModel.mIsEnabled);
    }
}
